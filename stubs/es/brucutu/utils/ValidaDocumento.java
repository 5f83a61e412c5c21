package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class ValidaDocumento {
	public static boolean ehCpfValido(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehCnpjValido(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
