package es.solbetra.types;

public enum TpProcessoSrhType {
	JUDICIAL,
	OUTROS,
	ADMINISTRATIVO,
	FAP;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
