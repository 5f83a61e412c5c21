/*
 * Selects whether VlLancado returns the full sum or prorates it by days worked.
 */
package es.solbetra.business.calculo.function.valorlancado.valor;

public enum TpValorRetornoType {
	INTEGRAL,
	PROPDIASTRABALHADOS;
}
