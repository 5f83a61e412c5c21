package es.solbetra.types;

public enum TpSituacaoBeneficioType {
	;

	public String getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
