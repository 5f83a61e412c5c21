/*
 * Checks that a complementary termination entered in the current payroll month is calculated once
 * and produces exactly three items: the entered difference, the INSS deduction and the net. It
 * then checks that, after homologation, the S-1210 query for that month returns only this
 * complementary termination. The original termination is dated in the previous month and the
 * complementary one inside the month, so only the complementary one falls in the period given to
 * the calculation.
 */
package es.solbetra.business.calculo.rescisaocomplementar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.esocial.periodicos.EsocialS1210BO;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoRescisaoComplBOTest {

	@Test
	void calculaARescisaoComplementarComOValorLancadoNaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Calendar data = Calendar.getInstance();
		data.setTime(folha.competencia.getPrimeiroDia());
		data.add(Calendar.MONTH, -1);
		// The termination falls on day 10 of the month before the payroll month; for a March
		// payroll that is 10 February.
		data.set(Calendar.DAY_OF_MONTH, 10);
		SrhRescisaoModel rescisao = DadosDeTeste.rescisao(sessao, folha, data.getTime());
		// The calendar is reset to the payroll month's first day because the earlier add and set
		// calls moved it back a month. The complementary entry then lands on day 5 of the month
		// being calculated.
		data.setTime(folha.competencia.getPrimeiroDia());
		data.set(Calendar.DAY_OF_MONTH, 5);
		BigDecimal diferenca = new BigDecimal("1500.00");
		SrhRescisaoCompModel complementar = DadosDeTeste.rescisaoComplementar(sessao, folha, rescisao, data.getTime(), DadosDeTeste.DIFERENCA_RESCISAO, diferenca);

		try (Conexao conexao = new Conexao(sessao)) {
			SrhExecucaoCalculoModel execucao = new SrhExecucaoCalculoModel();
			execucao.setDtInicioPeriodo(folha.competencia.getPrimeiroDia());
			execucao.setDtFimPeriodo(folha.competencia.getUltimoDia());
			// The period covers the whole payroll month, from its first day to its last. The null
			// and the two false flags are passed as they stand, and exactly one calculation must
			// be reported.
			assertEquals(1, new ExecucaoCalculoRescisaoComplBO(sessao, conexao).processar(execucao, null, false, false).getQtdeCalculosExecutados());
		}
		// a diferença lançada; INSS de 7.5% (primeira faixa); sem IRRF abaixo de 5000.00 (Lei 15.270/2025)
		BigDecimal inss = new BigDecimal("112.50");
		// Worked numbers: 1500.00 at 7.5% gives 112.50, and the net is 1500.00 - 112.50 = 1387.50.
		// Comparing whole maps makes any extra stored item fail the test.
		assertEquals(Map.of(DadosDeTeste.DIFERENCA_RESCISAO, diferenca, DadosDeTeste.INSS_RESCISAO_COMPLEMENTAR, inss, DadosDeTeste.LIQUIDO_RESCISAO_COMPLEMENTAR,
				diferenca.subtract(inss)), DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.RESCISAO_COMPLEMENTAR));
		// homologado, o cálculo é o da rescisão complementar que o S-1210 procura
		DadosDeTeste.homologar(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			// Only the ids are compared, so the test checks which records the query returns, not
			// their other fields.
			assertEquals(List.of(complementar.getIdRescisaoComp()), new EsocialS1210BO(conexao).buscarRescisoesComplementarDaCompetencia(folha.competencia.getNrMesCompetencia(),
					folha.competencia.getNrAnoCompetencia(), null, sessao.getCodEntidade()).stream().map(SrhRescisaoCompModel::getIdRescisaoComp).collect(Collectors.toList()));
		}
	}
}
