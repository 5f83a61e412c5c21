/*
 * Runs the periodic eSocial submission task for a payroll competência through
 * GerenciadorDeTarefas, then checks what it recorded. It checks the count per event type, the
 * apuração period's status and cancellation date, and, when no homologated calculation exists, the
 * error stored on the task. gerar builds a MENSAL task and runs it; eventos and periodo each read
 * the results on a new connection.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class GerarEnviosPeriodicosTarefaTest {

	@Test
	void geraOsEnviosMensaisDaFolhaHomologadaUmaVezSo() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = EsocialDeTeste.folhaHomologada(sessao);
		gerar(sessao, folha);

		// One S-1200 and one S-1210 are expected for the single servant, both after the first run
		// and after the second.
		Map<EsocialEventosPeriodicosType, Integer> eventos = Map.of(EsocialEventosPeriodicosType.S_1200, 1, EsocialEventosPeriodicosType.S_1210, 1);
		assertEquals(eventos, eventos(sessao));
		assertEquals(EsocialPeriodoApuracaoStatus.ABERTO, periodo(sessao)[0]);
		// Payloads are looked up by the servant's CPF: the S-1200 carries the 9000.00 rubric and
		// the S-1210 the net of 6743.81.
		assertTrue(EsocialDeTeste.envios(sessao, EsocialEventosPeriodicosType.S_1200).get("52998224725").contains("{\"codRubr\":\"EFE1001\",\"vrRubr\":9000.00"));
		assertTrue(EsocialDeTeste.envios(sessao, EsocialEventosPeriodicosType.S_1210).get("52998224725").contains("\"vrLiq\":6743.81"));

		// gerar de novo não repete o CPF já gerado
		gerar(sessao, folha);
		// Running again adds nothing for a CPF already generated, so each count stays at one.
		assertEquals(eventos, eventos(sessao));
	}

	@Test
	void comAfastamentoDeDoencaNaCompetenciaOS1210TambemEhGerado() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = EsocialDeTeste.folhaHomologada(sessao);
		// Adds the sick-leave FGTS base before generating; this is the case where the S-1210 must
		// still be produced.
		EsocialDeTeste.baseFgtsComAfastamentoDoenca(sessao, folha);
		gerar(sessao, folha);

		// o S-1210 lê o tipo do afastamento depois que o S-1200 gravado limpou o contexto
		assertEquals(Map.of(EsocialEventosPeriodicosType.S_1200, 1, EsocialEventosPeriodicosType.S_1210, 1), eventos(sessao));
		assertTrue(EsocialDeTeste.envios(sessao, EsocialEventosPeriodicosType.S_1210).get("52998224725").contains("\"vrLiq\":6743.81"));
	}

	@Test
	void semCalculoHomologadoOPeriodoEhCanceladoEATarefaAvisa() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		// This payroll is calculated but not homologated, which is what leaves the task without
		// calculation records.
		DadosDeTeste.Folha folha = DadosDeTeste.folhaMensalCalculada(sessao);
		gerar(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			// The stored error text must match exactly, trailing space included; getSingleResult
			// also requires exactly one task row for the entity.
			assertEquals("Erro: Não encontrados registros de cálculo para o período de apuração informado. ", conexao.getEntityManager()
					.createQuery("SELECT t.dsErro FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", String.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult());
		}
		// Index 1 is dataCancelamento, so a non-null value shows the period was cancelled.
		assertNotNull(periodo(sessao)[1]);
	}

	private static void gerar(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		// The task is a MENSAL apuração for the competência's month and year, with null and false
		// passed for the remaining options.
		new GerenciadorDeTarefas(GerarEnviosPeriodicosTarefa.gerarEnviosPeriodicos(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia(), null,
				EsocialApuracaoType.MENSAL, false), sessao).executaTarefaEmNovaThread();
	}

	private static Map<EsocialEventosPeriodicosType, Integer> eventos(AuxSessionModel sessao) {
		// One entry per event type: if two rows shared a type, the later count would overwrite the
		// earlier one.
		Map<EsocialEventosPeriodicosType, Integer> eventos = new TreeMap<EsocialEventosPeriodicosType, Integer>();
		try (Conexao conexao = new Conexao(sessao)) {
			for (SrhEsocialEventoPeriodicoModel evento : conexao.getEntityManager().createQuery("SELECT e FROM SrhEsocialEventoPeriodicoModel e"
					+ " WHERE e.entidade.codEntidade = :entidade", SrhEsocialEventoPeriodicoModel.class).setParameter("entidade", sessao.getCodEntidade()).getResultList()) {
				eventos.put(evento.getEvento(), evento.getQuantidade());
			}
		}
		return eventos;
	}

	/** The status and the cancellation of the entity's period. */
	private static Object[] periodo(AuxSessionModel sessao) {
		// Returns one row with the status at index 0 and dataCancelamento at index 1;
		// getSingleResult requires exactly one period for the entity.
		try (Conexao conexao = new Conexao(sessao)) {
			return conexao.getEntityManager().createQuery("SELECT p.status, p.dataCancelamento FROM SrhEsocialPeriodoApuracaoModel p WHERE p.entidade.codEntidade = :entidade",
					Object[].class).setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
		}
	}
}
