package es.solbetra.types;

public enum TpPrevidenciaType {
	RGPS,
	RPPS;

	public static Object getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
