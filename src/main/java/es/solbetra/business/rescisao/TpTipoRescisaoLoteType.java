package es.solbetra.business.rescisao;

public enum TpTipoRescisaoLoteType {
	POR_CARGO;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
