package es.solbetra.types;

/**
 * Regime de previdência; gravado pelo ordinal, que é o valor de getType.
 */
public enum TpPrevidenciaType {
	RGPS("Regime Geral de Previdência Social"),
	RPPS("Regime Próprio de Previdência Social");

	private final String description;

	private TpPrevidenciaType(String description) {
		this.description = description;
	}

	/**
	 * Maps 0 to RGPS and 1 to RPPS; any other number, or null, gives null.
	 */
	public static TpPrevidenciaType getType(Integer valor) {
		for (TpPrevidenciaType tipo : values()) {
			if (Integer.valueOf(tipo.ordinal()).equals(valor)) {
				return tipo;
			}
		}
		return null;
	}

	public String getDescription() {
		return description;
	}
}
