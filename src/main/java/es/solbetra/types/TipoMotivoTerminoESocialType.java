package es.solbetra.types;

public enum TipoMotivoTerminoESocialType {
	;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
