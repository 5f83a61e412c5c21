package es.rh.type;

/**
 * Stand-in for outside code (es.rh.type).
 */
public enum TpAvaliacaoType {
	DESEMPENHO,
	ESTAGIO_PROBATORIO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
