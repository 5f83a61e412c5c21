package es.solbetra.types;

public enum TipoEsocialTipoBeneficioType {
	OUTROS_0909,
	PENSAO_1001,
	OUTROS_1009;

	public String getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
