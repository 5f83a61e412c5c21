package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class HoraUtil {
	public static boolean horaStringEstaValida(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
