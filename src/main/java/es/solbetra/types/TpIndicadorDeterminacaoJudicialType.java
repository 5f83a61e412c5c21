package es.solbetra.types;

public enum TpIndicadorDeterminacaoJudicialType {
	;

	public Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
