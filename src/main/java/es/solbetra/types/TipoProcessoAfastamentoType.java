package es.solbetra.types;

public enum TipoProcessoAfastamentoType {
	;

	public Integer getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
