package es.solbetra.types;

/**
 * Situação da remessa contábil, gravada pelo valor em SRH_REMESSACONTABIL.STATUS: o SRH grava a
 * remessa como gerada e a contabilidade a marca como integrada quando a importa.
 */
public enum TpStatusRemessaContabilType {
	GERADO(1, "Gerado"),
	INTEGRADO(2, "Integrado na contabilidade");

	private final Integer value;
	private final String description;

	private TpStatusRemessaContabilType(Integer value, String description) {
		this.value = value;
		this.description = description;
	}

	public Integer getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Finds by stored value, not by ordinal: 1 gives GERADO and 2 INTEGRADO; anything else,
	 * including null, gives null.
	 */
	public static TpStatusRemessaContabilType getType(Integer valor) {
		for (TpStatusRemessaContabilType tipo : values()) {
			if (tipo.value.equals(valor)) {
				return tipo;
			}
		}
		return null;
	}
}
