package es.solbetra.types;

public enum TipoMovimentoReferenciaResolvidaType {
	HORA_EXTRA;

	public String getName() {
		throw new UnsupportedOperationException("GAP");
	}
}
