package es.solbetra.types.funcao;

public enum TpFunctionIrrfType {
	NRDEPENDENTESIRRF;

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
