/*
 * Checks the import of per-diem payments recorded by the accounting side. Each listed payment is
 * net of its reversal, and a payment reversed in full is left out. The first import stores one
 * entry with quantity one and reports it in the task log. A second import of the same form reports
 * the entry as already existing. Once a monthly calculation is executed and the blocking parameter
 * is on, the import is refused with the block message.
 */
package es.solbetra.business.diaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.DiariasContabilidadeDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class DiariaControladorTest {

	@Test
	void importaDiariasPagasPelaContabilidade() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Four days of 86,400,000 ms each are added to the month's first day, giving day 5, which
		// is the day asserted for the listed row.
		Date dia5 = new Date(folha.competencia.getPrimeiroDia().getTime() + 4 * 86400000L);
		// 200.00 paid, 50.00 reversed: listed and saved at the net 150.00
		DiariasContabilidadeDeTeste.diariaPaga(sessao, folha.codPessoa, "200.00", dia5, "50.00");
		// 80.00 paid and 80.00 reversed nets to zero, so this payment is left out and the list
		// holds one row.
		DiariasContabilidadeDeTeste.diariaPaga(sessao, folha.codPessoa, "80.00", dia5, "80.00");

		DiariaControlador controlador = new DiariaControlador(sessao);
		// The screen is loaded and then listed through the same controller, and the form returned
		// carries the rows the import uses.
		DiariaImportarContabilidadeImportarFormulario formulario = controlador.listarDiariasContabilidade(controlador.carregarTelaImportarContabilidade(null));
		List<DiariaContabilidadeModelView> diarias = formulario.getListDiariasContabilidade();
		// The payment reversed in full is left out.
		assertEquals(1, diarias.size());
		assertEquals(DadosDeTeste.MATRICULA, diarias.get(0).getMatricula());
		// compareTo ignores scale, so 150 matches 150.00, where equals would not.
		assertEquals(0, new BigDecimal("150").compareTo(diarias.get(0).getValor()));
		assertEquals(5, diarias.get(0).getDia());

		// An empty message list means the import task ran without a returned error.
		assertEquals(List.of(), controlador.chamarTarefaImportacaoDiarias(formulario).getEsMensagens().getMensagens());
		try (Conexao conexao = new Conexao(sessao)) {
			SrhDiariaModel diaria = conexao.getEntityManager().createQuery("SELECT d FROM SrhDiariaModel d WHERE d.pessoaPublica.idPessoaPublica = :id", SrhDiariaModel.class)
					.setParameter("id", folha.idServidor).getSingleResult();
			// The net amount becomes the unit value, with quantity one.
			assertEquals(0, new BigDecimal("150").compareTo(diaria.getValorUnitario()));
			assertEquals(0, BigDecimal.ONE.compareTo(diaria.getQuantidade()));
		}
		// The second argument is the failure message, so a failed check prints the whole task log.
		assertTrue(new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8).contains("Registros Importados: 1"), new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8));

		// Importing the same form again must not add a second entry; the task log counts it as not
		// imported, with the duplicate message.
		controlador.chamarTarefaImportacaoDiarias(formulario);
		String log = new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8);
		assertTrue(log.contains("Registros Não Importados: 1") && log.contains("Já existe lançamento de Diária para matrícula " + DadosDeTeste.MATRICULA), log);

		// Blocked after an executed calculation: the import is refused with the block's message.
		DadosDeTeste.calculoExecutado(sessao, folha, TpCalculoType.MENSAL);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The parameter row is edited inside a committed transaction so that the controller,
			// which reads it on its own, sees the block.
			DadosDeTeste.campo(conexao.getEntityManager().createQuery("SELECT p FROM SrhParametroModel p WHERE p.entidade.codEntidade = :cod", SrhParametroModel.class)
					.setParameter("cod", sessao.getCodEntidade()).getSingleResult(), "bloquearQuandoCalcExecutado", TpSimNaoType.SIM);
			conexao.commitTransaction();
		}
		// Only the texts of the messages are compared, and the block message is expected as the
		// only one.
		assertEquals(List.of("Alteração do cadastro de Importar Diária da Contabilidade bloqueada: existe cálculo mensal executado e não homologado na competência atual."),
				controlador.chamarTarefaImportacaoDiarias(formulario).getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).toList());
	}
}
