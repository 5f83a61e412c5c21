package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TrataNumero {
	public static String soNumero(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object formatMoney(Double numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
