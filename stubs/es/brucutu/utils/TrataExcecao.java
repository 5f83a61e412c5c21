package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): exceptions.
 */
public class TrataExcecao {

	/** The innermost cause of the exception (the exception itself when it has none). */
	public static Throwable pegarCausaRaiz(Exception exception) {
		Throwable causa = exception;
		while (causa != null && causa.getCause() != null && causa.getCause() != causa) {
			causa = causa.getCause();
		}
		return causa;
	}
}
