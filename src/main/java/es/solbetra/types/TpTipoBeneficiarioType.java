package es.solbetra.types;

public enum TpTipoBeneficiarioType {
	;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
