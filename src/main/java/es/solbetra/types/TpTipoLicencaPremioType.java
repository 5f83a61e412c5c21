package es.solbetra.types;

public enum TpTipoLicencaPremioType {
	DIREITO;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
