package es.solbetra.business.rescisao;

public enum TpTipoRescisaoLoteType {
	POR_CARGO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
