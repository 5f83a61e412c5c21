package es.solbetra.types;

public enum TpProcessoSrhType {
	JUDICIAL,
	OUTROS,
	ADMINISTRATIVO,
	FAP;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
