package es.solbetra.types;

public enum TpEsocialTipoPensaoMorteType {
	;

	public String getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
