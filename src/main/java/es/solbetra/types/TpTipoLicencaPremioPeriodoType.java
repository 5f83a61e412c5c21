/*
 * Tells whether a premium-leave period is taken as time off or paid in cash, each with a label.
 */
package es.solbetra.types;

public enum TpTipoLicencaPremioPeriodoType {
	GOZO("Gozo"),
	PECUNIA("Pecúnia");

	private final String description;

	private TpTipoLicencaPremioPeriodoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
