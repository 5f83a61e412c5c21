package es.solbetra.types;

public enum TpContaContabilType {
	RETENCAO,
	REALIZAVEL;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
