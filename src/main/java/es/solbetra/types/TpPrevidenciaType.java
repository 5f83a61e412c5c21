package es.solbetra.types;

public enum TpPrevidenciaType {
	RGPS,
	RPPS;

	public static TpPrevidenciaType getType(Integer valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
