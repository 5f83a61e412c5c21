package es.solbetra.types.funcao;

public enum TpFunctionPrevidenciaType {
	VLBASEPREVIDENCIA;

	public String getAssinaturaParcial() {
		throw new UnsupportedOperationException("GAP");
	}
}
