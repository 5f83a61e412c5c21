package es.solbetra.types;

public enum TpCategoriaTrabalhadorType {
	;

	public String getValor() {
		throw new UnsupportedOperationException("GAP");
	}
}
