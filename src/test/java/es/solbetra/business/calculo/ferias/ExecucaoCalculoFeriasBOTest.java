/*
 * Seeds a vacation for the base payroll's server and runs the vacation calculation over the
 * competência from first to last day, for the current competência. It then checks the stored
 * items, and that the calculation points to that vacation and to its first period.
 */
package es.solbetra.business.calculo.ferias;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.TipoCompetenciaExecucaoCalculoFeriasType;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoFeriasBOTest {

	@Test
	void calculaEGravaAsFeriasAdiantadasDaCompetencia() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		SrhFeriasModel ferias = DadosDeTeste.ferias(sessao, folha);
		try (Conexao conexao = new Conexao(sessao)) {
			SrhExecucaoCalculoModel execucao = new SrhExecucaoCalculoModel();
			execucao.setDtInicioPeriodo(folha.competencia.getPrimeiroDia());
			execucao.setDtFimPeriodo(folha.competencia.getUltimoDia());
			// One executed calculation means the seeded vacation was picked up in this period.
			assertEquals(1, new ExecucaoCalculoFeriasBO(sessao, conexao)
					.processar(execucao, null, false, TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_COMPETENCIA_VIGENTE, false).getQtdeCalculosExecutados());
		}
		// 30 dias de gozo: o vencimento / 30 x 30 e o terço; INSS sobre o teto; IRRF sobre 12000.00 - 951.62 = 11048.38
		BigDecimal terco = new BigDecimal("3000.00");
		BigDecimal inss = new BigDecimal("951.62");
		BigDecimal irrf = new BigDecimal("2129.57");
		// The terço is 9000.00 / 3 = 3000.00; the net is 9000.00 + 3000.00 - 951.62 - 2129.57 =
		// 8918.81.
		assertEquals(Map.of(DadosDeTeste.FERIAS, DadosDeTeste.SALARIO, DadosDeTeste.TERCO_FERIAS, terco, DadosDeTeste.INSS_FERIAS, inss, DadosDeTeste.IRRF_FERIAS, irrf,
				DadosDeTeste.LIQUIDO_FERIAS, DadosDeTeste.SALARIO.add(terco).subtract(inss).subtract(irrf)),
				DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.FERIAS));
		try (Conexao conexao = new Conexao(sessao)) {
			// getSingleResult also proves that the server has exactly one calculation, the
			// vacation one.
			SrhCalculoModel calculo = conexao.getEntityManager().createQuery("SELECT c FROM SrhCalculoModel c WHERE c.pessoaPublica.idPessoaPublica = :id", SrhCalculoModel.class)
					.setParameter("id", folha.idServidor).getSingleResult();
			assertEquals(ferias.getIdFerias(), calculo.getFerias().getIdFerias());
			// The calculation is tied to the vacation's first period.
			assertEquals(ferias.getPeriodos().get(0).getIdPeriodoFerias(), calculo.getPeriodoFerias().getIdPeriodoFerias());
		}
	}
}
