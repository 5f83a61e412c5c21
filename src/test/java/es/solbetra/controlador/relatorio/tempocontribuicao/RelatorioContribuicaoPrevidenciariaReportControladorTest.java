/*
 * Tests the previdência contribution report through two entry points. The first is the controller
 * on a DaoBase, with filtro periods written as MM/yyyy. The second is gerarMobile, called through
 * Inicio.executar with JSON, whose answer carries the file name and contents. Setup adds a base
 * verba and an employer verba, both marked as previdência lançamentos, then calculates and
 * homologates the monthly folha, so one competência has base, servidor and patronal amounts.
 */
package es.solbetra.controlador.relatorio.tempocontribuicao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpArquivoSaidaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RelatorioContribuicaoPrevidenciariaReportControladorTest {

	@Test
	void listaABaseEAsContribuicoesDoServidorEPatronalPorCompetencia() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Argument suffix shared by both formulas: the INSS grouper with general previdência.
		String inss = "(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", TipoPrevidencia=GERAL)";
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// tipoLancamento PREVIDENCIA is set on each returned verba before the commit.
			DadosDeTeste.campo(DadosDeTeste.verba(conexao, sessao, 80001, "Base INSS", TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO, "VlBasePrevidencia" + inss),
					"tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			DadosDeTeste.campo(DadosDeTeste.verba(conexao, sessao, 50001, "INSS patronal", TpCalculoType.MENSAL, TpVerbaType.PATRONAL, "VlPatronal" + inss),
					"tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			conexao.commitTransaction();
		}
		// The cálculo has to exist before the UPDATE below, which only fills its homologation
		// date.
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			conexao.getEntityManager().createQuery("UPDATE SrhCalculoModel c SET c.dtHomologacao = CURRENT_DATE WHERE c.idCalculo = :id")
					.setParameter("id", folha.idCalculoMensal).executeUpdate();
			conexao.commitTransaction();
		}
		// The month is zero-padded, so month 3 gives "03/" followed by the four-digit year.
		String competencia = String.format("%02d/%d", folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia());

		try (Conexao conexao = new Conexao(sessao)) {
			// The controller works on a DaoBase over this open conexao, and its output is read
			// from the latest task.
			RelatorioContribuicaoPrevidenciariaReportControlador controlador = new RelatorioContribuicaoPrevidenciariaReportControlador(new DaoBase(conexao, sessao));
			FiltroContribuicaoPrevidenciariaModelView filtro = controlador.carregarTela(null);
			filtro.setDataInicio(competencia);
			filtro.setDataFim(competencia);
			filtro.setTpArquivoSaida(TpArquivoSaidaType.CSV);
			assertTrue(controlador.gerar(filtro).getEsMensagens().estaVazio());
			WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
			// Expected values: base 8157.41 (below the 9000.00 vencimento), servidor 951.62, and
			// patronal 1800.00, which is 20% of 9000.00.
			assertNull(tarefa.getDsErro());
			// a base do segurado vai até o teto do INSS; a patronal é de 20% sobre o vencimento
			assertEquals("Matrícula;Nome;CPF;Competência;Base de Cálculo;Contribuição Servidor;Contribuição Patronal\r\n1001;Maria Aparecida Souza;52998224725;" + competencia
					+ ";8157.41;951.62;1800.00\r\n", new String(tarefa.getArquivo(), StandardCharsets.UTF_8));

			// antes do cálculo não há contribuição
			String anterior = String.format("%02d/%d", 1, folha.competencia.getNrAnoCompetencia() - 1);
			// January of the previous year comes before the calculated competência, so the same
			// filtro finds nothing.
			filtro.setDataInicio(anterior);
			filtro.setDataFim(anterior);
			controlador.gerar(filtro);
			assertEquals("Não há contribuições previdenciárias para os parâmetros informados.", RelatoriosDeTeste.ultimaTarefa(sessao).getDsErro());
		}

		// o aplicativo: a matrícula pelo id e o período por mês e ano, em PDF
		String classe = RelatorioContribuicaoPrevidenciariaReportControlador.class.getName();
		// Without idPessoaPublica, the JSON answer carries the problem under "erro" instead of a
		// file.
		assertEquals("Parâmetro idPessoaPublica é obrigatório.",
				JsonParser.parseString(Inicio.executar(classe, "gerarMobile", "{\"nrMesInicio\": 1}", "null")).getAsJsonObject().get("erro").getAsString());
		// The period is sent as separate month and year numbers, with start and end both set to
		// the calculated competência.
		JsonObject resposta = JsonParser.parseString(Inicio.executar(classe, "gerarMobile", "{\"idPessoaPublica\": " + folha.idServidor + ", \"nrMesInicio\": "
				+ folha.competencia.getNrMesCompetencia() + ", \"nrAnoInicio\": " + folha.competencia.getNrAnoCompetencia() + ", \"nrMesFim\": "
				+ folha.competencia.getNrMesCompetencia() + ", \"nrAnoFim\": " + folha.competencia.getNrAnoCompetencia() + "}", "null")).getAsJsonObject();
		assertEquals("ContribuicaoPrevidenciaria.pdf", resposta.get("nomeArquivo").getAsString(), resposta.toString());
		// Gson reads the conteudoArquivoBase64 element into bytes, whose PDF text must show the
		// amounts in comma-decimal form.
		String texto = RelatoriosDeTeste.textoPdf(new Gson().fromJson(resposta.get("conteudoArquivoBase64"), byte[].class));
		assertTrue(texto.contains("Maria Aparecida Souza") && texto.contains("951,62") && texto.contains("1.800,00"), texto);
	}
}
