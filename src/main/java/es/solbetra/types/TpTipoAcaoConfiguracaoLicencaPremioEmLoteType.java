/*
 * Lists the actions a batch premium-leave configuration can take: lose, extend, or extend by a
 * fixed number of days, each with a description.
 */
package es.solbetra.types;

public enum TpTipoAcaoConfiguracaoLicencaPremioEmLoteType {
	PERDE("Perde"),
	PRORROGA("Prorroga"),
	PRORROGA_DIAS_FIXO("Prorroga dias fixo");

	private final String description;

	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
