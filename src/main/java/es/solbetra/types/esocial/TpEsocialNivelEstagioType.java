package es.solbetra.types.esocial;

public enum TpEsocialNivelEstagioType {
	NAO_ENUMERADO;

	public Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
