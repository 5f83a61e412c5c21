package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TreatString {
	public static String removeMascaraDocumento(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String removerEspacosExcedentes(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String removeCaracteresEspeciais(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String toUpperCaseFirstLetter(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Boolean isBlank(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String ajustaTamanhoAEsquerda(String texto, int numero, char caractere) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String deleteAccents(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String ajustaTamanhoADireita(String texto, int numero, char caractere) {
		throw new UnsupportedOperationException("GAP");
	}
}
