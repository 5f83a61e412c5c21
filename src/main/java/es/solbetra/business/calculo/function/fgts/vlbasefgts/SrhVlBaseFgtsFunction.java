/*
 * Common supertype that lets VlBaseFgtsFactory return any FGTS base variant. It only forwards the
 * name and Contexto upward.
 */
package es.solbetra.business.calculo.function.fgts.vlbasefgts;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

public abstract class SrhVlBaseFgtsFunction extends SrhAbstractFunctionBigDecimal {

	public SrhVlBaseFgtsFunction(String nome, Contexto contexto) {
		super(nome, contexto);
	}
}
