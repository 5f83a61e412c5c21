package es.solbetra.types;

public enum TpTipoAcaoConfiguracaoLicencaPremioEmLoteType {
	PRORROGA_DIAS_FIXO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
