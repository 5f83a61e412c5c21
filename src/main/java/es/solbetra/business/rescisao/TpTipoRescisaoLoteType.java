/*
 * Kinds of batch termination, each with a display text; POR_CARGO is the only one.
 */
package es.solbetra.business.rescisao;

public enum TpTipoRescisaoLoteType {
	POR_CARGO("Por Cargo");

	private final String description;

	private TpTipoRescisaoLoteType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
