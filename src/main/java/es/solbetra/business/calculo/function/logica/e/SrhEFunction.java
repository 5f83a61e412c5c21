/*
 * Logical AND for formulas: it evaluates each condition in turn and returns 1 only if none of them
 * is zero.
 */
package es.solbetra.business.calculo.function.logica.e;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhEFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "E";

	private Parametros parametros;

	public SrhEFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando todas as condições (separadas por ;) são verdadeiras (diferentes de zero)
		rc.appendRecuo();
		for (String condicao : parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CONDICOESLOGICAS).getAsListString()) {
			// Stops at the first zero, so later conditions are never evaluated and bigDecimal is
			// returned without being set here. An empty list falls through and gives 1.
			if (avaliarExpressao(condicao).signum() == 0) {
				return bigDecimal;
			}
		}
		bigDecimal = BigDecimal.ONE;
		return bigDecimal;
	}
}
