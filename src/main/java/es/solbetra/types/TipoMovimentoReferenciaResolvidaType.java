/*
 * Holds a single constant carrying a lowercase key.
 */
package es.solbetra.types;

public enum TipoMovimentoReferenciaResolvidaType {
	HORA_EXTRA("hora_extra");

	private final String name;

	private TipoMovimentoReferenciaResolvidaType(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored key, "hora_extra", not name(), which gives "HORA_EXTRA".
	 */
	public String getName() {
		return name;
	}
}
