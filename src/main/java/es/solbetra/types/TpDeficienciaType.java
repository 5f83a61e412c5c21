package es.solbetra.types;

public enum TpDeficienciaType {
	NAO_ENUMERADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
