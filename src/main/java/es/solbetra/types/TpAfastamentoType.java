package es.solbetra.types;

public enum TpAfastamentoType {
	ACIDENTE_TRABALHO,
	DOENCA,
	MATERNIDADE,
	PRORROGACAO_MATERNIDADE;

	public static TpAfastamentoType getType(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
