package es.solbetra.types;

public enum TpTipoAcaoConfiguracaoLicencaPremioEmLoteType {
	PRORROGA_DIAS_FIXO;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
