package es.solbetra.types;

/**
 * Pensão alimentícia a reter do FGTS na rescisão; o valor é o código de pensAlim do S-2299.
 */
public enum TipoPensaoAlimenticiaRetencaoFGTSType {
	/**
	 * NAO_EXISTE is a real code, "0", unlike the NAO_ENUMERADO fillers. Values are strings, so
	 * compare against "1", not 1.
	 */
	NAO_EXISTE("0", "Não existe pensão alimentícia"),
	PERCENTUAL_PENSAO("1", "Percentual de pensão alimentícia"),
	VALOR_PENSAO("2", "Valor de pensão alimentícia"),
	/**
	 * Code "3" means both the percentage and the amount apply.
	 */
	PERCENTUAL_VALOR_PENSAO("3", "Percentual e valor de pensão alimentícia");

	private final String value;
	private final String description;

	private TipoPensaoAlimenticiaRetencaoFGTSType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}
}
