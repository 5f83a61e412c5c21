package es.rh.type;

/**
 * Stand-in for outside code (es.rh.type).
 */
public enum TpAvaliacaoType {
	DESEMPENHO,
	ESTAGIO_PROBATORIO;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
