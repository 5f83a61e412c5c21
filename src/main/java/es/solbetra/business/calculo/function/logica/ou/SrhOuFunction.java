/*
 * Logical OR for formulas: it evaluates each condition in turn and returns 1 as soon as one of
 * them is not zero.
 */
package es.solbetra.business.calculo.function.logica.ou;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhOuFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "OU";

	private Parametros parametros;

	public SrhOuFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando alguma das condições (separadas por ;) é verdadeira (diferente de zero)
		rc.appendRecuo();
		for (String condicao : parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CONDICOESLOGICAS).getAsListString()) {
			// Stops at the first non-zero condition, so the rest are never evaluated.
			if (avaliarExpressao(condicao).signum() != 0) {
				bigDecimal = BigDecimal.ONE;
				return bigDecimal;
			}
		}
		// Reached when every condition is zero or the list is empty, and then bigDecimal is
		// returned without being set here.
		return bigDecimal;
	}
}
