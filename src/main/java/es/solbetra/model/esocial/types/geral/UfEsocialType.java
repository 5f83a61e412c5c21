package es.solbetra.model.esocial.types.geral;

public enum UfEsocialType {
	;

	public static Object valueOf(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
