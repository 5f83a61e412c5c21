/*
 * Tests the job that rewrites the resolved reference of overtime calculation items from the hours
 * entered in the competence. The setup calculates the payroll for two matrículas, then creates an
 * overtime type, an overtime verba, two hour entries for Maria, and an item whose reference is out
 * of date. The test checks the screen defaults and the option label, and that validar rejects a
 * verba that is not overtime. After processar, the task CSV must show old and new references, and
 * the item must hold the sum of the hours.
 */
package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class AtualizarReferenciaResolvidaControladorTest {

	/**
	 * This verba number is used both to create the overtime verba and to fill the screen's verba
	 * field.
	 */
	private static final int HORA_EXTRA = 11001;

	@Test
	void regravaAReferenciaComAsHorasLancadasNaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// dois cálculos na primeira competência
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", DadosDeTeste.ADMISSAO);
		// The payroll is calculated before the overtime data exists, so the item inserted below is
		// the only overtime item.
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		Integer idItem;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhTipoHoraExtraModel tipo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhTipoHoraExtraModel.class, "entidade", sessao.getEntidade(), "codigo", 50,
					"nome", "Hora extra 50%", "percentual", new BigDecimal("50")));
			SrhVerbaModel verba = DadosDeTeste.verba(conexao, sessao, HORA_EXTRA, "Horas extras 50%", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM,
					"VlHorasExtrasMes(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", CodHoraExtra=50)");
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// The two entries for the same type and competence add up: 6 + 4.5 = 10.5 hours.
			for (String horas : new String[] { "6", "4.5" }) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhHoraExtraModel.class, "tipoHoraExtra", tipo, "competencia", folha.competencia, "pessoaPublica",
						servidor, "qtdeHoras", new BigDecimal(horas)));
			}
			// o item gravado antes do lançamento das 4,5 horas
			idItem = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhItemCalculoModel.class, "calculo", conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal),
					"competencia", folha.competencia, "verba", verba, "valor", new BigDecimal("405.00"), "referenciaResolvida", "6")).getIdItemCalculo();
			conexao.commitTransaction();
		}
		AtualizarReferenciaResolvidaControlador controlador = new AtualizarReferenciaResolvidaControlador(sessao);
		AtualizarReferenciaResolvidaModelView tela = controlador.carregarTela(null);
		assertEquals(List.of(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia(),
				folha.competencia.getNrAnoCompetencia()), List.of(tela.getMesIni(), tela.getAnoIni(), tela.getMesFim(), tela.getAnoFim()));
		// Options are labelled "code - name" from the overtime type created above; the first
		// option's value is then picked as the movement type.
		assertEquals("50 - Hora extra 50%", tela.getOpcoesTipoMovimento().get(0).getTexto());
		tela.setTipoMovimento(tela.getOpcoesTipoMovimento().get(0).getValor());
		tela.setNrVerba(DadosDeTeste.VENCIMENTO);
		// VENCIMENTO is a verba but not an overtime one, so validar must name it in an error.
		// Switching to HORA_EXTRA must leave no messages.
		assertTrue(controlador.validar(tela).toString().contains("A verba [" + DadosDeTeste.VENCIMENTO + "] não é uma verba de hora extra."));
		tela.setNrVerba(HORA_EXTRA);
		assertTrue(controlador.validar(tela).estaVazio());

		// processar records its result in a single WebTarefaModel for the entity, read below.
		controlador.processar(tela);
		try (Conexao conexao = new Conexao(sessao)) {
			WebTarefaModel tarefa = conexao.getEntityManager()
					.createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			assertNull(tarefa.getDsErro());
			String csv = new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
			// The CSV row shows the stored reference 6 next to the recomputed 10.5, and the
			// summary counts one item updated.
			assertTrue(csv.contains(";1001;Maria Aparecida Souza;" + folha.competencia.getDescricao() + ";6;10.5\r\n") && csv.contains("Itens atualizados;1"), csv);
			// The reference is stored as text, so "10.5" is compared as a string.
			assertEquals("10.5", conexao.buscar(SrhItemCalculoModel.class, idItem).getReferenciaResolvida());
		}
	}
}
