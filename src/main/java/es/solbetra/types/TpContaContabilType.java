package es.solbetra.types;

public enum TpContaContabilType {
	RETENCAO,
	REALIZAVEL;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
