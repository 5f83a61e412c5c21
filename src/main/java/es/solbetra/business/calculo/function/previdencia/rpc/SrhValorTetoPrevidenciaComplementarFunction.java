/*
 * Returns the highest band of the general-regime table in force for the context as the
 * complementary-pension ceiling, and logs it; it takes no parameters or matrículas.
 */
package es.solbetra.business.calculo.function.previdencia.rpc;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class SrhValorTetoPrevidenciaComplementarFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TETOPREVIDENCIACOMPLEMENTAR";

	public SrhValorTetoPrevidenciaComplementarFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		// O regime complementar incide sobre o que excede o teto do regime geral.
		bigDecimal = es.solbetra.business.calculo.function.previdencia.rpcgenerico.RpcGenericoTetoUtil.obterMaiorFaixaPrevidenciaVigente(getContexto());
		rc.append("Teto previdência complementar (teto do RGPS): " + bigDecimal);
		return bigDecimal;
	}
}
