/*
 * Calls the monthly S-1210 (payments) generator directly. carregarDados loads the entity's data on
 * an open connection, then gerarEnvioEsocial builds the submissions, and both run inside the same
 * try block. Each result is turned into JSON with converteParaJson and compared, either as the
 * whole text or through a fragment.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

import java.util.List;

import org.junit.jupiter.api.Test;

class EsocialGeradorEnvios1210MensalTest {

	@Test
	void pagamentoDoMesComOLiquidoDaFolha() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = EsocialDeTeste.folhaHomologada(sessao);
		Integer mes = folha.competencia.getNrMesCompetencia();
		Integer ano = folha.competencia.getNrAnoCompetencia();
		// A MENSAL apuração for the homologated competência, with null and false for the remaining
		// constructor options.
		EsocialGeradorEnvios1210Mensal gerador = new EsocialGeradorEnvios1210Mensal(mes, ano, EsocialApuracaoType.MENSAL, null, false);
		List<ObjetoBaseEnvioPeriodicosEsocial> envios;
		try (Conexao conexao = new Conexao(sessao)) {
			gerador.carregarDados(conexao, sessao.getCodEntidade());
			envios = gerador.gerarEnvioEsocial();
		}
		assertEquals(1, envios.size());
		// perApur and perRef are the year and the zero-padded month, so month 6 becomes 06.
		String periodo = ano + "-" + String.format("%02d", mes);
		// líquido = 9000.00 - 951.62 - 1304.57, pago no último dia da competência, do estatutário no RGPS (S-1200); IRRF do servidor (056107)
		assertEquals("{\"evtPgtos\":{\"ideEvento\":{\"perApur\":\"" + periodo + "\"},\"ideBenef\":{\"cpfBenef\":\"52998224725\",\"qtdeDepIRRF\":0,\"infoPgto\":[{\"dtPgto\":\""
				+ TreatDate.formatar(folha.competencia.getUltimoDia(), ObjetoBaseEnvioPeriodicosEsocial.FORMATO_DATA_JSON) + "\",\"tpPgto\":\"S_1200\",\"perRef\":\"" + periodo + "\",\"ideDmDev\":\""
				+ sessao.getCodEntidade() + "_301_MENSAL_1001\",\"vrLiq\":6743.81}],\"infoIRComplem\":{\"infoIRCR\":[{\"tpCR\":\"COD_056107\"}]}}},\"idSrh\":" + folha.codPessoa
				+ ",\"nomePessoa\":\"Maria Aparecida Souza\",\"cpf\":\"52998224725\",\"tipoRegistro\":\"PESSOA\"}", envios.get(0).converteParaJson());
	}

	@Test
	void baseFgtsSomaOsDiasDeAfastamentoUmaVezSo() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = EsocialDeTeste.folhaHomologada(sessao);
		EsocialDeTeste.baseFgtsComAfastamentoDoenca(sessao, folha);
		EsocialGeradorEnvios1210Mensal gerador = new EsocialGeradorEnvios1210Mensal(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia(),
				EsocialApuracaoType.MENSAL, null, false);
		List<ObjetoBaseEnvioPeriodicosEsocial> envios;
		try (Conexao conexao = new Conexao(sessao)) {
			gerador.carregarDados(conexao, sessao.getCodEntidade());
			envios = gerador.gerarEnvioEsocial();
		}
		// 5000.00 + 4000.00 das duas bases e, uma vez, os 15 dias não pagos pela entidade: 9000.00 / 30 × 15 = 4500.00
		String json = envios.get(0).converteParaJson();
		// The bases add up as 5000.00 + 4000.00 + 4500.00 = 13500.00; counting the absence days
		// twice would give 18000.00. The JSON is passed as the failure message.
		assertTrue(json.contains("\"vrLiq\":6743.81,\"BaseFGTS\":13500.00}"), json);
	}
}
