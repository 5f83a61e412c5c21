package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class Formatter {
	public static String maskForCnpj(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String maskForCpf(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String formataDataDDMMYYYY(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String formataInteiro(String mascara, Integer valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
