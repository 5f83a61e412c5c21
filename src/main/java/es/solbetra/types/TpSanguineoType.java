package es.solbetra.types;

public enum TpSanguineoType {
	NAO_ENUMERADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
