/*
 * Tests the eSocial job that removes periodic-event apuração periods stuck in generation. It
 * creates three periods: a monthly one for March in GERANDO with no events, one in ABERTO, and an
 * annual one in GERANDO that has an event and a periodic record. Running the job must delete only
 * the first and report its type and competence. A direct second call must then report that nothing
 * was found.
 */
package es.solbetra.controlador.configuracao.parametro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class EsocialEnviosPeriodicosDestravarControladorTest {

	@Test
	void excluiSoOsPeriodosTravadosEmGeracaoSemEventos() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		Integer travado;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Only this period's id is kept, to check later that it no longer exists.
			travado = periodo(conexao, sessao, EsocialApuracaoType.MENSAL, 3, EsocialPeriodoApuracaoStatus.GERANDO).getIdEsocialPeriodoApuracao();
			periodo(conexao, sessao, EsocialApuracaoType.MENSAL, 4, EsocialPeriodoApuracaoStatus.ABERTO);
			// This period has the same GERANDO status as the one above, but it has a linked event,
			// so it must survive.
			SrhEsocialPeriodoApuracaoModel comEventos = periodo(conexao, sessao, EsocialApuracaoType.ANUAL, 12, EsocialPeriodoApuracaoStatus.GERANDO);
			SrhEsocialEventoPeriodicoModel evento = DadosDeTeste.inserir(conexao,
					DadosDeTeste.novo(SrhEsocialEventoPeriodicoModel.class, "entidade", sessao.getEntidade(), "periodoApuracao", comEventos));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhEsocialPeriodicoModel.class, "entidade", sessao.getEntidade(), "eventoPeriodico", evento));
			conexao.commitTransaction();
		}
		try (Conexao conexao = new Conexao(sessao)) {
			// The job writes its report to a WebTarefaModel for the entity; exactly one is
			// expected.
			new EsocialEnviosPeriodicosDestravarControlador().destravarEnvioEventosPeriodicos(new DaoBase(conexao, sessao));
			WebTarefaModel tarefa = conexao.getEntityManager()
					.createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			assertNull(tarefa.getDsErro());
			// Each removed period adds a "Tipo:" and a "Competência:" line, with the month written
			// as month/year without padding.
			assertEquals("Destravado registros de eventos periódicos abaixo: \r\nTipo: MENSAL\r\nCompetência: 3/2025\r\n",
					new String(tarefa.getArquivo(), StandardCharsets.UTF_8));
			List<Integer> restantes = conexao.getEntityManager()
					.createQuery("SELECT p.mes FROM SrhEsocialPeriodoApuracaoModel p WHERE p.entidade.codEntidade = :entidade ORDER BY p.mes", Integer.class)
					.setParameter("entidade", sessao.getCodEntidade()).getResultList();
			// Months 4 and 12 remain: the ABERTO period and the annual period that has events.
			assertEquals(List.of(4, 12), restantes);
			assertNull(conexao.buscar(SrhEsocialPeriodoApuracaoModel.class, travado));

			// limpaPeriodoApuracaoTravado returns the report without a task record; with no stuck
			// periods left, it holds the header and the "nothing found" line.
			String nada = new String(new EsocialEnviosPeriodicosDestravarControlador().limpaPeriodoApuracaoTravado(new DaoBase(conexao, sessao)).getConteudoArquivo(),
					StandardCharsets.UTF_8);
			assertEquals("Destravado registros de eventos periódicos abaixo: \r\nNenhum registro encontrado. \r\n", nada);
		}
	}

	/**
	 * Every period is created in 2025 for the session's entity; only type, month and status vary.
	 */
	private static SrhEsocialPeriodoApuracaoModel periodo(Conexao conexao, AuxSessionModel sessao, EsocialApuracaoType tipo, int mes,
			EsocialPeriodoApuracaoStatus status) {
		return DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhEsocialPeriodoApuracaoModel.class, "entidade", sessao.getEntidade(), "tipoApuracao", tipo, "mes", mes,
				"ano", 2025, "status", status));
	}
}
