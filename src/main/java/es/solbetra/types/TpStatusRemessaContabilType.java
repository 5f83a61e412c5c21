package es.solbetra.types;

public enum TpStatusRemessaContabilType {
	GERADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public static TpStatusRemessaContabilType getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
