/*
 * Kind of accounting account, withholding or realizable, each with its display label.
 */
package es.solbetra.types;

public enum TpContaContabilType {
	RETENCAO("Retenção"),
	REALIZAVEL("Realizável");

	private final String description;

	private TpContaContabilType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
