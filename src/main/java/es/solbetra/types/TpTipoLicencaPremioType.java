package es.solbetra.types;

public enum TpTipoLicencaPremioType {
	DIREITO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
