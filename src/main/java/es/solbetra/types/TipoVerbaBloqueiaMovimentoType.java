package es.solbetra.types;

public enum TipoVerbaBloqueiaMovimentoType {
	HORA_EXTRA;

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
