package es.solbetra.types;

public enum TipoEsocialTipoBeneficioType {
	OUTROS_0909,
	PENSAO_1001,
	OUTROS_1009;

	public String getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
