/*
 * Checks the calculation run when a retired person dies partway through the payroll month. The
 * calculation must pay the days of pension up to the death plus the proportional 13th, and store a
 * net item. The net item comes from a verba that this test creates itself. The test also checks
 * that the stored calculation is linked back to the termination record, which a later run uses to
 * skip it.
 */
package es.solbetra.business.calculo.terminoaposentadoria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoTerminoAposentadoriaBOTest {

	/**
	 * Code of the net verba. The DadosDeTeste constants do not cover it, so the test declares it
	 * and inserts it before running.
	 */
	private static final int LIQUIDO_TERMINO_APOSENTADORIA = 90007;

	@Test
	void calculaOsProventosAteOObitoDoAposentado() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		BigDecimal provento = new BigDecimal("6200.00");
		Integer idAposentado = DadosDeTeste.aposentado(sessao, folha, provento);
		Calendar obito = Calendar.getInstance();
		obito.setTime(folha.competencia.getPrimeiroDia());
		obito.set(Calendar.DAY_OF_MONTH, 12);
		SrhTerminoAposentadoriaModel termino = DadosDeTeste.terminoAposentadoria(sessao, idAposentado, obito.getTime());
		// o líquido do término, que não tem verba de desconto
		try (Conexao conexao = new Conexao(sessao)) {
			// The verba is committed in its own connection before the calculation opens another
			// connection, so the calculation can read it.
			conexao.beginTransaction();
			DadosDeTeste.verba(conexao, sessao, TipoPessoaPublicaType.APOSENTADO, LIQUIDO_TERMINO_APOSENTADORIA, "Líquido do término", TpCalculoType.TERMINO_APOSENTADORIA,
					TpVerbaType.BASE_CALCULO, "VlTotalLiquido()");
			conexao.commitTransaction();
		}

		SrhExecucaoCalculoModel execucao = new SrhExecucaoCalculoModel();
		execucao.setDtInicioPeriodo(folha.competencia.getPrimeiroDia());
		execucao.setDtFimPeriodo(folha.competencia.getUltimoDia());
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(1, new ExecucaoCalculoTerminoAposentadoriaBO(sessao, conexao).processar(execucao, null, false, false).getQtdeCalculosExecutados());
		}
		// 12 dias de proventos no mês do óbito; 13º de 11/12 até a competência (o mês do óbito, com menos de 15 dias, não conta)
		int diasMes = folha.competencia.getDiasCompetencia();
		// Worked numbers for a 30-day month: 6200.00 × 12 / 30 = 2480.00 for the days up to the
		// death. The 13th is 6200.00 × 11 / 12 = 5683.33 after HALF_UP rounding to two places, so
		// the net is 8163.33. For a 31-day month the first amount is 74400 / 31 = 2400.00.
		BigDecimal saldo = provento.multiply(new BigDecimal(12)).divide(new BigDecimal(diasMes), 2, RoundingMode.HALF_UP);
		BigDecimal decimo = provento.multiply(new BigDecimal(11)).divide(new BigDecimal(12), 2, RoundingMode.HALF_UP);
		// Map equality means exactly these three items may be stored for the retired person in
		// this calculation type.
		assertEquals(Map.of(DadosDeTeste.SALDO_PROVENTOS, saldo, DadosDeTeste.DECIMO_TERMINO_APOSENTADORIA, decimo, LIQUIDO_TERMINO_APOSENTADORIA, saldo.add(decimo)),
				DadosDeTeste.itensGravados(sessao, idAposentado, folha, TpCalculoType.TERMINO_APOSENTADORIA));
		// o cálculo fica ligado ao término, o que a execução seguinte consulta para não o calcular de novo
		try (Conexao conexao = new Conexao(sessao)) {
			// A query reads the termination id held by the stored calculation of this person and
			// type. A one-element list requires exactly one such calculation, tied to this
			// termination.
			assertEquals(List.of(termino.getIdTerminoAposentadoria()), conexao.getEntityManager().createQuery("SELECT c.terminoAposentadoria.idTerminoAposentadoria"
					+ " FROM SrhCalculoModel c WHERE c.pessoaPublica.idPessoaPublica = :id AND c.tpCalculo = :tipo", Integer.class).setParameter("id", idAposentado)
					.setParameter("tipo", TpCalculoType.TERMINO_APOSENTADORIA).getResultList());
		}
	}
}
