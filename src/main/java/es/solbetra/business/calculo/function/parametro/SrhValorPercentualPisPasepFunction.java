/*
 * Returns the PIS/PASEP percentage from the system parameters in the contexto, or 0 when either
 * the parameters or the percentage is null. It also logs the value and sets it, in plain notation,
 * as the referencia.
 */
package es.solbetra.business.calculo.function.parametro;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class SrhValorPercentualPisPasepFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorPercentualPisPasep";

	public SrhValorPercentualPisPasepFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		BigDecimal percentual = getContexto().getParametrosDoSistema() == null ? null : getContexto().getParametrosDoSistema().getVlPercentualPisPasep();
		bigDecimal = percentual == null ? BigDecimal.ZERO : percentual;
		rc.append("Percentual PIS/PASEP dos parâmetros do sistema: " + bigDecimal);
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
