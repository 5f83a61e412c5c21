/*
 * Tests BeneficiarioPensaoAlimenticiaReportControlador from its screen through CSV and PDF output.
 * A first run with no pension calculated must end in a task error. A beneficiary and a formula are
 * then registered through BeneficiarioPensaoAlimenticiaControlador, and the monthly payroll is
 * calculated. After that, the CSV and PDF must show the computed pension. The same filter object
 * is reused throughout, and an invalid month is rejected last.
 */
package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import es.brucutu.business.MesType;
import es.brucutu.front.Inicio;
import es.brucutu.model.Competencia;
import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaControlador;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class BeneficiarioPensaoAlimenticiaReportControladorTest {

	@Test
	void listaOsBeneficiariosComAPensaoCalculadaNaCompetencia() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		BeneficiarioPensaoAlimenticiaReportControlador controlador = new BeneficiarioPensaoAlimenticiaReportControlador(sessao);
		// The screen fills the filter with the folha's competence and offers exactly one output
		// type.
		BeneficiarioPensaoAlimenticiaFiltroModelView filtro = controlador.carregarTela(null);
		assertEquals(folha.competencia.paraCompetencia().porExtenso(), filtro.getCompetencia().porExtenso());
		assertEquals(1, filtro.getOpcoesTpArquivoSaida().size());

		// sem pensão calculada na competência, a tarefa termina sem arquivo
		controlador.gerarRelatorio(filtro);
		// Until a pension is calculated, the task has no file and records this error.
		assertEquals("Não há verbas de pensão alimentícia calculadas na competência " + filtro.getCompetencia().porExtenso(), RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());

		// o filho da Maria, com 30% do vencimento, cadastrado pela tela de beneficiários, e a verba de pensão na folha
		int filho;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The beneficiary's codPessoa comes from PessoaBO's next code.
			filho = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaModel.class, "codPessoa", new PessoaBO(new DaoBase(conexao, sessao)).getNextCodPessoa(),
					"nome", "Pedro Souza", "cpf", "16899535009", "cpfOuCnpj", "16899535009", "dataNascimento", Date.valueOf("2015-04-20"))).getCodPessoa();
			// Verba 22100 is a MENSAL discount whose formula reads the beneficiary with sequence
			// 1.
			DadosDeTeste.verba(conexao, sessao, 22100, "Pensão alimentícia", TpCalculoType.MENSAL, TpVerbaType.DESCONTO, "FormulaPensaoAlimenticia(Sequencia=1)");
			conexao.commitTransaction();
		}
		String beneficiarios = BeneficiarioPensaoAlimenticiaControlador.class.getName();
		// The beneficiary, who is also the credor, is registered for this entity from the folha's
		// month and year. Payment is in cash, with an age limit of 24.
		Inicio.executar(beneficiarios, "inserirOuAlterar", "{\"codResponsavel\":" + folha.codPessoa + ",\"codBeneficiario\":" + filho + ",\"codCredor\":" + filho
				+ ",\"tipoEntidade\":\"ENTIDADE_ESPECIFICA\",\"codEntidade\":" + sessao.getCodEntidade() + ",\"tpGrauParentescoDirf\":\"FILHO_ENTEADO\",\"mesInicio\":\""
				+ MesType.getType(folha.competencia.getNrMesCompetencia()) + "\",\"anoInicio\":" + folha.competencia.getNrAnoCompetencia()
				+ ",\"tpLimitePagPensaoAlimenticia\":\"POR_IDADE\",\"idadeLimite\":24,\"tpFormaPagamento\":\"CAIXA\"}");
		// The new beneficiary's id is taken from the first record of an unfiltered listing.
		int id = JsonParser.parseString(Inicio.executar(beneficiarios, "listar", "{}", "null")).getAsJsonObject().getAsJsonObject("beneficiarios")
				.getAsJsonArray("registros").get(0).getAsJsonObject().get("idBeneficiarioPensaoAlimenticia").getAsInt();
		// The formula 30% of VlRemuneracaoBasica() gives 0.3 × 9000 = 2700 on the folha's salary.
		Inicio.executar(beneficiarios, "editarInserirFormula", "{\"idBeneficiarioPensaoAlimenticia\":" + id + ",\"tpCalculo\":\"MENSAL\",\"formula\":\"VlRemuneracaoBasica() * 0.3\"}");
		// The payroll must be calculated so that a pension item exists for the report to list.
		DadosDeTeste.calcularFolhaMensal(sessao, folha);

		assertTrue(controlador.gerarRelatorio(filtro).getEsMensagens().estaVazio());
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		String[] linhas = new String(tarefa.getArquivo(), StandardCharsets.UTF_8).split("\r\n");
		// Bank, agency and account are empty for a cash payment, and the value is written with a
		// comma decimal, 2700,00.
		assertEquals(List.of("Competência:;" + filtro.getCompetencia().porExtenso(),
				"Matrícula;Servidor;Verba;Cálculo;CPF Beneficiário;Beneficiário;Parentesco;Credor;Forma Pagamento;Banco;Agência;Conta;Valor",
				"1001;Maria Aparecida Souza;22100 - Pensão alimentícia;" + TpCalculoType.MENSAL.getDescription() + ";16899535009;Pedro Souza;"
						+ es.solbetra.types.TpGrauParentescoDirfType.FILHO_ENTEADO.getDescription() + ";Pedro Souza;"
						+ es.solbetra.types.TpFormaPagamentoPessoaPublicaType.CAIXA.getDescription() + ";;;;2700,00"),
				List.of(linhas));
		assertTrue(RelatoriosDeTeste.textoPdf(controlador.gerarArquivoPdf(filtro).getConteudoArquivo()).contains("2700,00"));

		// Month 13 is refused before any task runs.
		filtro.setCompetencia(new Competencia(folha.competencia.getNrAnoCompetencia(), 13));
		assertEquals("Competência inválida", controlador.gerarRelatorio(filtro).getEsMensagens().getMensagens().get(0).getMensagem());
	}
}
