package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): filling texts to a length.
 */
public class StringUtils {

	/** Which end of a text is filled. */
	public enum TpInicioFimType {
		INICIO,
		FIM;
	}

	/** Fills the text with the character at the given end until it has the given length. */
	public static String fillCharacts(String texto, int tamanho, TpInicioFimType lado, char caractere) {
		StringBuilder resultado = new StringBuilder(texto == null ? "" : texto);
		while (resultado.length() < tamanho) {
			if (lado == TpInicioFimType.INICIO) {
				resultado.insert(0, caractere);
			} else {
				resultado.append(caractere);
			}
		}
		return resultado.toString();
	}
}
