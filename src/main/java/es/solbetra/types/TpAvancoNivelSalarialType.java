package es.solbetra.types;

public enum TpAvancoNivelSalarialType {
	MANUAL,
	PROGRESSAO;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
