package es.solbetra.types;

public enum TpTipoLicencaPremioPeriodoType {
	GOZO,
	PECUNIA;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
