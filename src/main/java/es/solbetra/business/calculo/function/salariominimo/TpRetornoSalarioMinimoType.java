package es.solbetra.business.calculo.function.salariominimo;

/**
 * Retorno da função VlSalarioMinimo: o salário mínimo inteiro ou proporcional aos dias trabalhados.
 */
public enum TpRetornoSalarioMinimoType {
	/**
	 * Gives the same result as leaving the parameter out.
	 */
	INTEGRAL,
	PROPDIASTRABALHADOS;
}
