package es.solbetra.model.esocial.types.geral;

public enum UfEsocialType {
	;

	public String getCodIbge() {
		throw new UnsupportedOperationException("GAP");
	}
}
