package es.model.sgpm.types;

/**
 * Stand-in for outside code (es.model.sgpm.types).
 */
public enum TpSexoType {
	MASC,
	FEM;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
