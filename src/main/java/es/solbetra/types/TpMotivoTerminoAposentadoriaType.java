package es.solbetra.types;

public enum TpMotivoTerminoAposentadoriaType {
	;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
