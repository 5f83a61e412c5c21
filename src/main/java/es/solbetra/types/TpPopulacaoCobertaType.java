package es.solbetra.types;

public enum TpPopulacaoCobertaType {
	;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
