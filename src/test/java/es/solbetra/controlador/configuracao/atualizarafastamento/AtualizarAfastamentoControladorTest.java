/*
 * Tests the job that fills in the hours of leave records (afastamentos) that have none. It inserts
 * a leave type and three leaves for one matrícula, confirms that the monthly calculation refuses
 * to run while any leave lacks hours, then runs the job. It then checks the job's task record: no
 * error, a CSV of the leaves that were updated, and the hours now stored. Each run uses its own
 * connection, so every step reads data committed by the one before.
 */
package es.solbetra.controlador.configuracao.atualizarafastamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.calculo.mensal.ExecucaoCalculoMensalBO;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class AtualizarAfastamentoControladorTest {

	@Test
	void daAsHorasDosDiasInteirosAosAfastamentosSemHoras() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// The leave type's number and name come back in the report as "12 - Licença médica".
			SrhTipoAfastamentoModel tipo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhTipoAfastamentoModel.class, "entidade", sessao.getEntidade(),
					"nrTipoAfastamento", 12, "nmTipoAfastamento", "Licença médica"));
			// This is a three-day leave with no hours: 4 to 6 March at 8 hours a day gives the
			// 24.00 expected in the report.
			afastamento(conexao, servidor, tipo, "2024-03-04", "2024-03-06", null);
			// A leave that already has hours (4) must be left alone: it is absent from the report
			// and still holds 4 afterwards.
			afastamento(conexao, servidor, tipo, "2024-05-10", "2024-05-10", new BigDecimal("4"));
			// por tempo indeterminado: as horas de um dia
			afastamento(conexao, servidor, tipo, "2024-07-01", null, null);
			conexao.commitTransaction();
		}
		// enquanto houver afastamento sem horas, o cálculo não executa
		try (Conexao conexao = new Conexao(sessao)) {
			// ExecucaoCalculoMensalBO must throw a business error whose message points the user to
			// the "Atualizar Afastamentos" job; the message is also the assertion's failure text.
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class,
					() -> new ExecucaoCalculoMensalBO(sessao, conexao).processar(null, new CalculoMensalFiltroTelaModelView()));
			assertTrue(erro.getMessage().contains("Atualizar Afastamentos"), erro.getMessage());
		}

		try (Conexao conexao = new Conexao(sessao)) {
			// gerar takes a DaoBase over a fresh connection and records its outcome as a
			// WebTarefaModel for the session's entity. The query below expects exactly one such
			// record.
			new AtualizarAfastamentoControlador().gerar(new DaoBase(conexao, sessao));
		}
		try (Conexao conexao = new Conexao(sessao)) {
			WebTarefaModel tarefa = conexao.getEntityManager()
					.createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			assertNull(tarefa.getDsErro());
			// Only the two leaves without hours are listed. An open-ended leave has an empty end
			// date and gets one day's 8.00, so the total is 2.
			assertEquals("Matrícula;Nome;Tipo de afastamento;Início;Fim;Horas\r\n1001;Maria Aparecida Souza;12 - Licença médica;04/03/2024;06/03/2024;24.00\r\n"
					+ "1001;Maria Aparecida Souza;12 - Licença médica;01/07/2024;;8.00\r\nTotal de afastamentos atualizados: 2\r\n", new String(tarefa.getArquivo(), StandardCharsets.UTF_8));
			List<BigDecimal> horas = conexao.getEntityManager()
					.createQuery("SELECT a.nrHorasAfastamento FROM SrhAfastamentoModel a WHERE a.pessoaPublica.idPessoaPublica = :id ORDER BY a.dtInicioAfastamento",
							BigDecimal.class)
					.setParameter("id", folha.idServidor).getResultList();
			// compareTo is used instead of equals so that the scale of the stored BigDecimal (24
			// against 24.00) does not matter; 0 means equal. Rows are in start-date order: March,
			// May, July.
			assertEquals(List.of(0, 0, 0), List.of(new BigDecimal("24").compareTo(horas.get(0)), new BigDecimal("4").compareTo(horas.get(1)),
					new BigDecimal("8").compareTo(horas.get(2))));
		}
	}

	/**
	 * A null end date is passed through as null, which stands for a leave with no fixed end; hours
	 * may be null too.
	 */
	private static void afastamento(Conexao conexao, SrhServidorModel servidor, SrhTipoAfastamentoModel tipo, String inicio, String fim, BigDecimal horas) {
		DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhAfastamentoModel.class, "pessoaPublica", servidor, "tipoAfastamento", tipo, "dtInicioAfastamento",
				Date.valueOf(inicio), "dtFinalAfastamento", fim == null ? null : Date.valueOf(fim), "nrHorasAfastamento", horas));
	}
}
