package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class CalculateMod {
	public static Object calculateMod11(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
