package es.solbetra.types;

public enum TpAcaoParaAfastamentoAvancoSalarialType {
	PERDE,
	PRORROGA;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
