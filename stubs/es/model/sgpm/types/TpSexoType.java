package es.model.sgpm.types;

/**
 * Stand-in for the shared registry's sex of a natural person; the value is the letter the layouts
 * carry (M or F).
 */
public enum TpSexoType {
	MASC("M", "Masculino"),
	FEM("F", "Feminino");

	private final String value;
	private final String description;

	TpSexoType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public String getValue() {
		return value;
	}
}
