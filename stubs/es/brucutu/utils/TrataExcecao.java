package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TrataExcecao {
	public static Throwable pegarCausaRaiz(Exception exception) {
		throw new UnsupportedOperationException("GAP");
	}
}
