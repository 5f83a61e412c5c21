package es.solbetra.business.calculo.function.contabil.devedor.codpessoa;

public enum TpDevedorType {
	PREVIDENCIA;

	public Integer getCodPessoa() {
		throw new UnsupportedOperationException("GAP");
	}
}
