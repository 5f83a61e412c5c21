package es.solbetra.types.funcao;

public enum TpFunctionPrevidenciaComplementarType {
	ALIQUOTAPREVIDENCIACOMPLEMENTAR;

	public Object getCodigo() {
		throw new UnsupportedOperationException("GAP");
	}
}
