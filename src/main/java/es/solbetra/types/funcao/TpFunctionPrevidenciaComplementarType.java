package es.solbetra.types.funcao;

/**
 * Funções de previdência complementar que geram item de função; o código é o da função
 * (TpFunctionType).
 */
public enum TpFunctionPrevidenciaComplementarType {
	ALIQUOTAPREVIDENCIACOMPLEMENTAR(317);

	private final Integer codigo;

	private TpFunctionPrevidenciaComplementarType(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Returns the code fixed in the constructor, not the ordinal.
	 */
	public Integer getCodigo() {
		return codigo;
	}
}
