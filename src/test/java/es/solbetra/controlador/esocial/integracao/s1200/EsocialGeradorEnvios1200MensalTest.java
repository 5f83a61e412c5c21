/*
 * Checks that the monthly S-1200 generator and its V2 counterpart build the same single
 * remuneration send from a homologated folha, leaving out a servidor moved to the regime próprio.
 * Setup seeds a folha and a second servidor, then points that servidor's previdência at the RPPS
 * before homologating. Each generator then loads its data and generates its sends within one
 * connection. The test checks the CPF, the apuração period, the category and the rubric values of
 * the one send.
 */
package es.solbetra.controlador.esocial.integracao.s1200;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1200.v2.EsocialGeradorEnvios1200MensalV2;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class EsocialGeradorEnvios1200MensalTest {

	@Test
	void remuneracaoDoMesNasDuasVersoesSemOServidorDoRegimeProprio() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Keeps the second servidor's id so its previdência can be changed next.
		Integer rpps = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pedro Lima", "11144477735", Date.valueOf("2021-02-01"));
		try (Conexao conexao = new Conexao(sessao)) {
			// o servidor do regime próprio vai para o S-1202
			conexao.beginTransaction();
			SrhPessoaPublicaModel servidor = conexao.buscar(SrhPessoaPublicaModel.class, rpps);
			// The field is changed inside the open transaction, so the commit that follows
			// persists it.
			DadosDeTeste.campo(servidor, "previdencia", conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps));
			conexao.commitTransaction();
		}
		EsocialDeTeste.folhaHomologada(sessao, folha);
		Integer mes = folha.competencia.getNrMesCompetencia();
		Integer ano = folha.competencia.getNrAnoCompetencia();
		// Each fragment, with values 9000.00, 951.62 and 1304.57, must appear verbatim in the
		// generated JSON.
		List<String> rubricas = List.of("{\"codRubr\":\"EFE1001\",\"vrRubr\":9000.00,\"indApurIR\":\"NORMAL\"}",
				"{\"codRubr\":\"EFE22004\",\"vrRubr\":951.62,\"indApurIR\":\"NORMAL\"}", "{\"codRubr\":\"EFE22005\",\"vrRubr\":1304.57,\"indApurIR\":\"NORMAL\"}");
		// Both generators get the same month, year, MENSAL apuração and null last argument, so
		// they go through identical assertions.
		for (GeradorEnviosPeriodicos gerador : List.of(new EsocialGeradorEnvios1200Mensal(mes, ano, EsocialApuracaoType.MENSAL, null),
				new EsocialGeradorEnvios1200MensalV2(mes, ano, EsocialApuracaoType.MENSAL, null))) {
			List<ObjetoBaseEnvioPeriodicosEsocial> envios;
			try (Conexao conexao = new Conexao(sessao)) {
				// carregarDados has to run before gerarEnvioEsocial, and both run while the
				// connection is still open.
				gerador.carregarDados(conexao, sessao.getCodEntidade());
				envios = gerador.gerarEnvioEsocial();
			}
			// Only the folha's servidor remains, so any send for the RPPS servidor fails this
			// count; the class name tells which generator broke.
			assertEquals(1, envios.size(), gerador.getClass().getSimpleName());
			String json = envios.get(0).converteParaJson();
			assertEquals("52998224725", envios.get(0).getCpf());
			// perApur is year-month with a zero-padded month, e.g. month 3 of 2021 gives
			// "2021-03".
			assertTrue(json.contains("\"perApur\":\"" + ano + "-" + String.format("%02d", mes) + "\"") && json.contains("\"codCateg\":301") && rubricas.stream().allMatch(json::contains),
					gerador.getClass().getSimpleName() + ": " + json);
		}
	}
}
