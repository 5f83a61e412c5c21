package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TreatValueForSearchLike {
	public static String treatValue(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
