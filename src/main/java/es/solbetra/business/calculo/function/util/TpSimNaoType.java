package es.solbetra.business.calculo.function.util;

public enum TpSimNaoType {
	SIM,
	NAO;

	public static Boolean getAsBoolean(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
