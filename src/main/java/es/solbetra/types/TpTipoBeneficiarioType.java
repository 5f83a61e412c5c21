package es.solbetra.types;

/**
 * Tipo de aposentadoria do beneficiário para o cálculo atuarial; o ordinal é o código.
 */
public enum TpTipoBeneficiarioType {
	/**
	 * Ordinal 0 is unset; the retirement kinds are codes 1 to 6, ending with ESPECIAL.
	 */
	NAO_ENUMERADO(""),
	TEMPO_CONTRIBUICAO("Aposentadoria por tempo de contribuição"),
	IDADE("Aposentadoria por idade"),
	COMPULSORIA("Aposentadoria compulsória"),
	INVALIDEZ("Aposentadoria por invalidez"),
	ESPECIAL_PROFESSOR("Aposentadoria especial de professor"),
	ESPECIAL("Aposentadoria especial");

	private final String description;

	private TpTipoBeneficiarioType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
