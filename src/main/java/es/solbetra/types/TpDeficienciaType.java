/*
 * Disability kinds with labels; getValue exposes the ordinal, so NAO_ENUMERADO ("Não possui") is
 * 0.
 */
package es.solbetra.types;

/**
 * Tipo de deficiência; gravado pelo ordinal (SRH_PESSOAFISICA.TPDEFICIENCIA).
 */
public enum TpDeficienciaType {
	NAO_ENUMERADO("Não possui"),
	FISICA("Física"),
	AUDITIVA("Auditiva"),
	VISUAL("Visual"),
	INTELECTUAL_MENTAL("Intelectual/Mental"),
	MULTIPLA("Múltipla"),
	REABILITADO("Reabilitado");

	private final String description;

	private TpDeficienciaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Derived from position, so VISUAL gives 3; reordering the constants changes every value.
	 */
	public Integer getValue() {
		return ordinal();
	}
}
