/*
 * Abstract base that only passes the name and context to SrhAbstractFunctionBigDecimal and adds no
 * behavior of its own.
 */
package es.solbetra.business.calculo.function.verba.valortotalliquido;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

public abstract class SrhVlTotalLiquidoFunction extends SrhAbstractFunctionBigDecimal {

	public SrhVlTotalLiquidoFunction(String nome, Contexto contexto) {
		super(nome, contexto);
	}
}
