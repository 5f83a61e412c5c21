package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TreatNumber {
	public static String getDoubleFormatBR(double numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String getDoubleFormatBR(double numero, String formato) {
		throw new UnsupportedOperationException("GAP");
	}
}
