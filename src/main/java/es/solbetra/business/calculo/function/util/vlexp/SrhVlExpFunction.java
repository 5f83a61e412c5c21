/*
 * Formula function that evaluates its required EXP parameter as an expression through the
 * inherited evaluator and returns the resulting number.
 */
package es.solbetra.business.calculo.function.util.vlexp;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhVlExpFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlExp";

	private Parametros parametros;

	public SrhVlExpFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The expression arrives as plain text, so avaliarExpressao resolves its functions and
		// arithmetic, not this class.
		bigDecimal = avaliarExpressao(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.EXP).getAsString());
		return bigDecimal;
	}
}
