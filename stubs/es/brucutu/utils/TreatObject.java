package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TreatObject {
	public static Integer getIntegerFromObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String getStringFromObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object getBigDecimalFromObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Double getDoubleFromObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
