package es.solbetra.types;

/**
 * Indica se o benefício decorre de determinação judicial; gravado pelo ordinal, que é o valor.
 */
public enum TpIndicadorDeterminacaoJudicialType {
	NAO("Não"),
	SIM("Sim");

	private final String description;

	private TpIndicadorDeterminacaoJudicialType(String description) {
		this.description = description;
	}

	/**
	 * NAO must stay first, since getValue is the ordinal: NAO is 0 and SIM is 1.
	 */
	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
