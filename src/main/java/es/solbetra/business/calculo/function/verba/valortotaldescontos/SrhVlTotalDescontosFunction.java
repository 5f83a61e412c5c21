/*
 * Abstract base that only passes the name and context to SrhAbstractFunctionBigDecimal;
 * SrhValorTotalDescontosMensalFunction extends it.
 */
package es.solbetra.business.calculo.function.verba.valortotaldescontos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

public abstract class SrhVlTotalDescontosFunction extends SrhAbstractFunctionBigDecimal {

	public SrhVlTotalDescontosFunction(String nome, Contexto contexto) {
		super(nome, contexto);
	}
}
