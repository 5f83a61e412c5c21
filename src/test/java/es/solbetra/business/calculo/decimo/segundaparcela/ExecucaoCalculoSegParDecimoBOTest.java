/*
 * Runs ExecucaoCalculoSegParDecimoBO.processar for the base payroll, checks that it executes one
 * calculation, and compares the items stored under DECIMO_2A_PARCELA with the expected 13th salary
 * and its discounts.
 */
package es.solbetra.business.calculo.decimo.segundaparcela;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoSegParDecimoBOTest {

	@Test
	void calculaEGravaOTerceiroIntegralDoAno() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(1, new ExecucaoCalculoSegParDecimoBO(sessao, conexao).processar(null, false, false).getQtdeCalculosExecutados());
		}
		// admitido em 2020: 12/12 do vencimento; INSS e IRRF do 13º sobre ele, em separado do mensal
		BigDecimal inss = new BigDecimal("951.62");
		BigDecimal irrf = new BigDecimal("1304.57");
		// Net: 9000.00 - 951.62 - 1304.57 = 6743.81.
		assertEquals(Map.of(DadosDeTeste.DECIMO, DadosDeTeste.SALARIO, DadosDeTeste.INSS_DECIMO, inss, DadosDeTeste.IRRF_DECIMO, irrf, DadosDeTeste.LIQUIDO_DECIMO,
				DadosDeTeste.SALARIO.subtract(inss).subtract(irrf)), DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.DECIMO_2A_PARCELA));
	}
}
