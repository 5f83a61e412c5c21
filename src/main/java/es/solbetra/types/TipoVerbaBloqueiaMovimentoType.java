package es.solbetra.types;

public enum TipoVerbaBloqueiaMovimentoType {
	HORA_EXTRA;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
