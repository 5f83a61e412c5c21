/*
 * Calls the monthly S-2299 (termination) generator after a rescisão has been calculated and
 * homologated for the test servant. The shared helper sets the category, records a rescisão on the
 * competência's tenth day, runs the rescisão calculation over the whole month and homologates it.
 * gerar then loads data and generates on one connection. Both tests switch the servant's regime to
 * CLT before the generation they check; the first shows that the original regime yields nothing.
 */
package es.solbetra.controlador.esocial.integracao.s2299;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.controlador.calculo.rescisao.CalculoRescisaoControlador;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.GsonBuilder;

class EsocialGeradorEnvios2299MensalTest {

	@Test
	void desligamentoComAsVerbasDaRescisaoHomologada() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Date dtRescisao = rescisaoCalculadaEHomologada(sessao, folha);

		// o estatutário não tem S-2299; o celetista tem
		assertEquals(List.of(), gerar(sessao, folha));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The regime change is committed before gerar opens its own connection.
			conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor).setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType.CLT);
			conexao.commitTransaction();
		}
		List<ObjetoBaseEnvioPeriodicosEsocial> envios = gerar(sessao, folha);
		assertEquals(1, envios.size());
		String json = envios.get(0).converteParaJson();
		// 10 dias de saldo de junho, 13º de 5/12 e os INSS de cada um
		assertTrue(json.contains("\"dtDeslig\":\"" + TreatDate.formatar(dtRescisao, ObjetoBaseEnvioPeriodicosEsocial.FORMATO_DATA_JSON) + "\""), json);
		// The demonstrative id uses RESCISAO in place of MENSAL.
		assertTrue(json.contains("\"ideDmDev\":\"" + sessao.getCodEntidade() + "_301_RESCISAO_1001\""), json);
		// The four rubrics must appear as one contiguous detVerbas array, in this exact order,
		// each with NORMAL as indApurIR.
		assertTrue(json.contains("\"detVerbas\":[{\"codRubr\":\"EFE61001\",\"vrRubr\":3000.00,\"indApurIR\":\"NORMAL\"},{\"codRubr\":\"EFE61002\",\"vrRubr\":3750.00,"
				+ "\"indApurIR\":\"NORMAL\"},{\"codRubr\":\"EFE62004\",\"vrRubr\":253.40,\"indApurIR\":\"NORMAL\"},{\"codRubr\":\"EFE62053\",\"vrRubr\":343.40,"
				+ "\"indApurIR\":\"NORMAL\"}]"), json);
	}

	@Test
	void desligamentoComOLancamentoDeVerbaAlternativaDaRescisao() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Date dtRescisao = rescisaoCalculadaEHomologada(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhPessoaPublicaModel servidor = conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor);
			servidor.setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType.CLT);
			// An INFORMATIVA alternative verb, number 501, with rubric table "1", followed by a
			// 150.00 RESCISAO movement on the competência that is paid on the rescisão date.
			SrhVerbaAlternativaModel verba = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVerbaAlternativaModel.class, "entidade", sessao.getEntidade(),
					"nrVerbaAlternativa", 501, "nmVerbaAlternativa", "Auxílio informado", "tabelaRubrica", "1", "tpVerbaAlternativa", TpVerbaAlternativaType.INFORMATIVA));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhMovimentoVerbaAlternativaModel.class, "verbaAlternativa", verba, "pessoaPublica", servidor, "competencia",
					folha.competencia, "valor", new BigDecimal("150.00"), "tipoCalculo", TpCalculoType.RESCISAO, "dataPagamento", dtRescisao));
			conexao.commitTransaction();
		}

		List<ObjetoBaseEnvioPeriodicosEsocial> envios = gerar(sessao, folha);
		assertEquals(1, envios.size());
		String json = envios.get(0).converteParaJson();
		// o lançamento (não diária) da rescisão vai com as verbas do cálculo
		assertTrue(json.contains("{\"codRubr\":\"ALT501\",\"ideTabRubr\":\"1\",\"vrRubr\":150.00,\"indApurIR\":\"NORMAL\"}"), json);
	}

	/** The servant's rescisão on the competência's 10th day, calculated and homologated; returns its date. */
	private static Date rescisaoCalculadaEHomologada(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		EsocialDeTeste.categoriaEfetivo(sessao);
		// Adding 9 days of 86,400,000 ms to the first day gives the tenth day; a daylight-saving
		// change in between would shift the time by an hour.
		Date dtRescisao = new Date(folha.competencia.getPrimeiroDia().getTime() + 9 * 86400000L);
		DadosDeTeste.rescisao(sessao, folha, dtRescisao);
		try (Conexao conexao = new Conexao(sessao)) {
			// The calculation period is the whole competência, with the dates formatted yyyy-MM-dd
			// to match the GsonBuilder date format.
			CalculoRescisaoModelView periodo = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson("{checkAgenteIntegracao:false, dtInicioPeriodo:'"
					+ TreatDate.formatar(folha.competencia.getPrimeiroDia(), "yyyy-MM-dd") + "', dtFimPeriodo:'" + TreatDate.formatar(folha.competencia.getUltimoDia(), "yyyy-MM-dd")
					+ "'}", CalculoRescisaoModelView.class);
			// The calculation runs on its own connection, which is closed before homologation.
			new CalculoRescisaoControlador(new DaoBase(conexao, sessao)).executarCalculo(periodo, false);
		}
		DadosDeTeste.homologar(sessao, folha);
		return dtRescisao;
	}

	private static List<ObjetoBaseEnvioPeriodicosEsocial> gerar(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		// A MENSAL apuração for the competência, with null for the last two options.
		EsocialGeradorEnvios2299Mensal gerador = new EsocialGeradorEnvios2299Mensal(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia(),
				EsocialApuracaoType.MENSAL, null, null);
		try (Conexao conexao = new Conexao(sessao)) {
			gerador.carregarDados(conexao, sessao.getCodEntidade());
			return gerador.gerarEnvioEsocial();
		}
	}
}
