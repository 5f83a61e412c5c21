package es.solbetra.types;

/**
 * Tipo da verba; gravado pelo ordinal, com 1 para vantagem e 2 para desconto, como as consultas
 * nativas comparam (SRH_VERBA.TPVERBA).
 */
public enum TpVerbaType {
	/**
	 * Keep NAO_ENUMERADO first: native queries compare 1 and 2, and calculation items sort by this
	 * ordinal, so reordering changes both.
	 */
	NAO_ENUMERADO(""),
	VANTAGEM("Vantagem"),
	DESCONTO("Desconto"),
	PATRONAL("Patronal"),
	BASE_CALCULO("Base de cálculo"),
	ALIQUOTA("Alíquota"),
	ESOCIAL("eSocial");

	private final String description;

	private TpVerbaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/** The stored value (the ordinal), by which the items of a calculation are ordered. */
	public Integer getValue() {
		return ordinal();
	}
}
