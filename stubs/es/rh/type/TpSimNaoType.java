package es.rh.type;

/**
 * Stand-in for outside code (es.rh.type).
 */
public enum TpSimNaoType {
	NAO,
	SIM;

	public Boolean getBoolean() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
