package es.brucutu.utils;

import java.text.Normalizer;

/**
 * Stand-in for outside code (es.brucutu.utils): text helpers.
 */
public class TreatString {

	/** The document number without its mask: dots, dashes, slashes and spaces are dropped. */
	public static String removeMascaraDocumento(String texto) {
		return texto == null ? null : texto.replaceAll("[.\\-/\\s]", "");
	}

	/** Trims the text and turns each run of blanks inside it into one space. */
	public static String removerEspacosExcedentes(String texto) {
		return texto == null ? null : texto.trim().replaceAll("\\s+", " ");
	}

	/** Keeps letters (accented ones too), digits and blanks. */
	public static String removeCaracteresEspeciais(String texto) {
		return texto == null ? null : texto.replaceAll("[^\\p{L}\\p{N}\\s]", "");
	}

	/** The first letter of the text in capitals, the rest as it is. */
	public static String toUpperCaseFirstLetter(String texto) {
		if (texto == null || texto.isEmpty()) {
			return texto;
		}
		return texto.substring(0, 1).toUpperCase() + texto.substring(1);
	}

	public static Boolean isBlank(String texto) {
		return texto == null || texto.trim().isEmpty();
	}

	/**
	 * Brings the text to the size, filling or cutting at the left: ("7", 3, '0') is "007" and
	 * ("12345", 3, '0') is "345". Null counts as empty.
	 */
	public static String ajustaTamanhoAEsquerda(String texto, int tamanho, char caractere) {
		String valor = texto == null ? "" : texto;
		if (valor.length() >= tamanho) {
			return valor.substring(valor.length() - tamanho);
		}
		return String.valueOf(caractere).repeat(tamanho - valor.length()) + valor;
	}

	/**
	 * Brings the text to the size, filling or cutting at the right: ("AB", 4, ' ') is "AB  " and
	 * ("ABCDE", 3, ' ') is "ABC". Null counts as empty.
	 */
	public static String ajustaTamanhoADireita(String texto, int tamanho, char caractere) {
		String valor = texto == null ? "" : texto;
		if (valor.length() >= tamanho) {
			return valor.substring(0, tamanho);
		}
		return valor + String.valueOf(caractere).repeat(tamanho - valor.length());
	}

	/** The text without accents: "São João" is "Sao Joao". */
	public static String deleteAccents(String texto) {
		if (texto == null) {
			return null;
		}
		return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
