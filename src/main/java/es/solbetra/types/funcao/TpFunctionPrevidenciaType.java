package es.solbetra.types.funcao;

public enum TpFunctionPrevidenciaType {
	VLBASEPREVIDENCIA;

	public Object getAssinaturaParcial() {
		throw new UnsupportedOperationException("GAP");
	}
}
