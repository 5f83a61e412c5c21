package es.solbetra.types.esocial;

public enum TpEsocialNaturezaEstagioType {
	NAO_ENUMERADO;

	public String getSigla() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
