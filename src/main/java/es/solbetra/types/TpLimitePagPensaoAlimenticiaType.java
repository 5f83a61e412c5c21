package es.solbetra.types;

public enum TpLimitePagPensaoAlimenticiaType {
	POR_COMPETENCIA,
	POR_IDADE,
	NAO_ENUMERADO;

	public static Object getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
