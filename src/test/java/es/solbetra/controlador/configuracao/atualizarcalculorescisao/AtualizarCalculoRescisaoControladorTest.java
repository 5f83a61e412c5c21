/*
 * Tests the job that links a monthly calculation carrying rescisão items to the matrícula's
 * rescisão. The setup takes a calculated payroll, moves its monthly calculation back one
 * competence and adds a salary-balance item to it. It also records a reintegrated rescisão and a
 * fresh one at the end of the current month. After processar, the task report must list the
 * calculation, its type must be RESCISAO, and it must point at the reintegrated rescisão. A second
 * pass must find nothing left to link.
 */
package es.solbetra.controlador.configuracao.atualizarcalculorescisao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.jupiter.api.Test;

class AtualizarCalculoRescisaoControladorTest {

	@Test
	void ligaOCalculoComItensDeRescisaoARescisaoDaMatricula() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaMensalCalculada(sessao);
		// 86400000 ms is one day, so this is the last day of the month before the payroll's
		// competence.
		Date fimMesAnterior = new Date(folha.competencia.getPrimeiroDia().getTime() - 86400000L);
		SrhRescisaoModel rescisao = DadosDeTeste.rescisaoReintegrada(sessao, folha);
		// The rescisão in force in this earlier competence is the reintegrated one, not the one
		// added below at the end of the current month.
		SrhCompetenciaModel anterior = new SrhCompetenciaModel(fimMesAnterior);
		// um cálculo mensal do mês anterior que trouxe o saldo de salário da rescisão, sem a rescisão ligada;
		// a matrícula foi reintegrada neste mês e rescindida de novo no fim dele: liga-se a rescisão em vigor no mês do cálculo
		DadosDeTeste.rescisao(sessao, folha, folha.competencia.getUltimoDia());
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			anterior.setEntidade(sessao.getEntidade());
			// inserir returns the persisted competence, so the calculation is moved to the
			// previous month in the same step that creates it.
			DadosDeTeste.campo(conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal), "competencia", DadosDeTeste.inserir(conexao, anterior));
			SrhVerbaModel saldo = DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.SALDO_SALARIO);
			// The salary-balance item is what marks this monthly calculation as holding rescisão
			// items; without it the job would have nothing to find.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhItemCalculoModel.class, "calculo", conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal),
					"competencia", folha.competencia, "verba", saldo, "valor", new BigDecimal("3000.00")));
			conexao.commitTransaction();
		}

		// processar writes its outcome to a WebTarefaModel for the entity, which is read back
		// below.
		new AtualizarCalculoRescisaoControlador(sessao).processar();
		try (Conexao conexao = new Conexao(sessao)) {
			WebTarefaModel tarefa = conexao.getEntityManager()
					.createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			assertNull(tarefa.getDsErro());
			assertEquals("Cálculos de Rescisão atualizados\r\nMatrícula;Nome;Competência\r\n" + DadosDeTeste.MATRICULA + ";Maria Aparecida Souza;"
					+ anterior.paraCompetencia().porExtenso() + "\r\n", new String(tarefa.getArquivo(), StandardCharsets.UTF_8));
			SrhCalculoModel calculo = conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal);
			assertEquals(TpCalculoType.RESCISAO, calculo.getTpCalculo());
			// The expected id is the reintegrated rescisão returned earlier, which shows the link
			// follows the calculation's own month.
			assertEquals(rescisao.getIdRescisao(), conexao.getEntityManager().createQuery("SELECT c.rescisao.idRescisao FROM SrhCalculoModel c WHERE c.idCalculo = :id")
					.setParameter("id", folha.idCalculoMensal).getSingleResult());
		}
		// já ligado, não é achado de novo
		String vazio = new String(new AtualizarCalculoRescisaoControlador(sessao).atualizarCalculosRescisao().getConteudoArquivo(), StandardCharsets.UTF_8);
		assertEquals("Cálculos de Rescisão atualizados\r\nMatrícula;Nome;Competência\r\n", vazio);
	}
}
