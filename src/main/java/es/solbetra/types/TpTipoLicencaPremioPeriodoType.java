package es.solbetra.types;

public enum TpTipoLicencaPremioPeriodoType {
	GOZO,
	PECUNIA;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
