/*
 * Holds a single premium-leave type, DIREITO, which carries only a display description.
 */
package es.solbetra.types;

public enum TpTipoLicencaPremioType {
	DIREITO("Direito");

	private final String description;

	private TpTipoLicencaPremioType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
