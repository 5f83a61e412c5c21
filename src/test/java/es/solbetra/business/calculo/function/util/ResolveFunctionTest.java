/*
 * Adds six monthly base verbas whose formulas call the formula functions, runs the monthly
 * payroll, and checks the stored values. It then checks ResolveFunction.isFunctionExiste and
 * CalculaFormula.validar with known and unknown function names.
 */
package es.solbetra.business.calculo.function.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.calculo.function.service.CalculaFormula;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ResolveFunctionTest {

	@Test
	void asFuncoesDasFormulasCalculamAsBasesDaFolha() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Each row holds a verba number and its formula. The last row multiplies a comparison,
		// which evaluates to 1 when true, by 8 / 100 * 1000.
		String[][] verbas = { { "90010", "VlBasePrevidencia(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", TipoPrevidencia=GERAL)" },
				{ "90011", "VlBasePrevidencia(CodAgrupador=" + DadosDeTeste.AGRUPADOR_RPPS + ", TipoPrevidencia=PROPRIA)" }, { "90012", "VlTotalVantagens()" },
				{ "90013", "VlCodigoVD(CodigoVD=" + DadosDeTeste.INSS + ";" + DadosDeTeste.IRRF + ")" },
				{ "90014", "VlBaseFgts(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ", TipoFgts=MES)" }, { "90015", "(VlTotalVantagens() > 5000) * 8 / 100 * 1000" } };
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			for (String[] verba : verbas) {
				DadosDeTeste.verba(conexao, sessao, Integer.parseInt(verba[0]), "Base " + verba[0], TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO, verba[1]);
			}
			conexao.commitTransaction();
		}
		DadosDeTeste.calcularFolhaMensal(sessao, folha);

		Map<Integer, BigDecimal> itens = DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.MENSAL);
		// base do INSS limitada ao teto; vantagens; INSS + IRRF; a comparação vale 1; sem base de RPPS para a matrícula
		// do RGPS nem base de FGTS para a matrícula sem FGTS (valor zero, sem item)
		assertEquals(new BigDecimal("8157.41"), itens.get(90010));
		assertEquals(DadosDeTeste.SALARIO, itens.get(90012));
		// 90013 is 951.62 + 1304.57 = 2256.19, and 90015 is 1 * 8 / 100 * 1000 = 80.00 because
		// 9000.00 > 5000.
		assertEquals(new BigDecimal("2256.19"), itens.get(90013));
		assertEquals(new BigDecimal("80.00"), itens.get(90015));
		// A zero-valued base stores no item, so the key's absence is the expected result; the map
		// is printed if the check fails.
		assertFalse(itens.containsKey(90011) || itens.containsKey(90014), itens.toString());

		ResolveFunction resolve = new ResolveFunction();
		// Lookup ignores case: the lower-case vlbaseprevidencia is still found.
		assertTrue(resolve.isFunctionExiste("vlbaseprevidencia(CodAgrupador=1, TipoPrevidencia=GERAL)"));
		assertFalse(resolve.isFunctionExiste("VlQueNaoExiste()"));
		assertTrue(resolve.isFunctionExiste("VlTetoPrevidenciaGeral()"));
		// validar refuses a formula that calls an unknown function and names that function in
		// brackets.
		ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> new CalculaFormula("teste").validar("VlTotalVantagens() + VlQueNaoExiste()"));
		assertEquals("Função [VlQueNaoExiste] não existe.", erro.getMessage());
	}
}
