package es.solbetra.types;

/**
 * População coberta do aposentado para o cálculo atuarial; o ordinal é o código.
 */
public enum TpPopulacaoCobertaType {
	/**
	 * Ordinal 0 is unset, so CIVIL is code 1 and MILITAR code 2.
	 */
	NAO_ENUMERADO(""),
	CIVIL("Civil"),
	MILITAR("Militar");

	private final String description;

	private TpPopulacaoCobertaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
