package es.solbetra.types;

public enum TpContratoRescisaoType {
	;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
