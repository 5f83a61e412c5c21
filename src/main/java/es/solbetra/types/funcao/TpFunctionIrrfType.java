package es.solbetra.types.funcao;

/**
 * Funções de IRRF que geram item de função; o valor é o código da função (TpFunctionType).
 */
public enum TpFunctionIrrfType {
	NRDEPENDENTESIRRF(401);

	private final Integer value;

	private TpFunctionIrrfType(Integer value) {
		this.value = value;
	}

	/**
	 * Returns the code fixed in the constructor, not the ordinal.
	 */
	public Integer getValue() {
		return value;
	}
}
