/*
 * Labels each blood type, and getValue exposes its ordinal: NAO_ENUMERADO is 0 and O_NEGATIVO is
 * 8, so reordering constants would change the stored codes.
 */
package es.solbetra.types;

/**
 * Tipo sanguíneo; gravado pelo ordinal (SRH_PESSOAFISICA.TPSANGUINEO).
 */
public enum TpSanguineoType {
	NAO_ENUMERADO("Não informado"),
	A_POSITIVO("A+"),
	A_NEGATIVO("A-"),
	B_POSITIVO("B+"),
	B_NEGATIVO("B-"),
	AB_POSITIVO("AB+"),
	AB_NEGATIVO("AB-"),
	O_POSITIVO("O+"),
	O_NEGATIVO("O-");

	private final String description;

	private TpSanguineoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public Integer getValue() {
		return ordinal();
	}
}
