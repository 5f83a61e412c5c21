/*
 * Values of TipoValorRetornoFG: INTEGRAL pays the function's full value, and PROPORCIONAL prorates
 * it by days held.
 */
package es.solbetra.business.calculo.function.funcaogratificada.vlfuncao;

public enum TpTipoValorRetornoFGType {
	INTEGRAL,
	PROPORCIONAL;
}
