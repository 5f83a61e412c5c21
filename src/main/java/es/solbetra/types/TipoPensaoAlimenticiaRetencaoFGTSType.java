package es.solbetra.types;

public enum TipoPensaoAlimenticiaRetencaoFGTSType {
	NAO_EXISTE,
	PERCENTUAL_PENSAO,
	PERCENTUAL_VALOR_PENSAO,
	VALOR_PENSAO;

	public String getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
