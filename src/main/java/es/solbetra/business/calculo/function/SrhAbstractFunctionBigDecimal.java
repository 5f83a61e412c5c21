package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

/**
 * Base das funções de fórmula que devolvem um valor; bigDecimal guarda o valor calculado e começa
 * em zero.
 */
public abstract class SrhAbstractFunctionBigDecimal extends SrhAbstractFunction {

	/**
	 * Starts at zero. Each calcular assigns it and returns it.
	 */
	protected BigDecimal bigDecimal = BigDecimal.ZERO;

	public SrhAbstractFunctionBigDecimal(String nome, Contexto contexto) {
		super(nome, contexto);
	}

	/**
	 * Narrows the return type so callers get a BigDecimal without casting.
	 */
	@Override
	public abstract BigDecimal calcular();
}
