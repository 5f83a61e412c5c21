package es.solbetra.types;

public enum TpMotivoTerminoPensaoType {
	;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
