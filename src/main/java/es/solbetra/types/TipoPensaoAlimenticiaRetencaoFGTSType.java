package es.solbetra.types;

public enum TipoPensaoAlimenticiaRetencaoFGTSType {
	NAO_EXISTE,
	PERCENTUAL_PENSAO,
	PERCENTUAL_VALOR_PENSAO,
	VALOR_PENSAO;

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
