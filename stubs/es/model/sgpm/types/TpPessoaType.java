package es.model.sgpm.types;

/**
 * Stand-in for outside code (es.model.sgpm.types).
 */
public enum TpPessoaType {
	PESSOA_FISICA;

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
