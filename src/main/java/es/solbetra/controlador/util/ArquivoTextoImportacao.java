package es.solbetra.controlador.util;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * The text files the import screens receive: UTF-8, or ISO-8859-1 when the bytes are not valid
 * UTF-8; one record a line, fields separated by ";".
 */
public final class ArquivoTextoImportacao {

	private ArquivoTextoImportacao() {
	}

	/** The lines of the file, without the byte order mark. */
	public static String[] linhas(byte[] conteudo) {
		String texto;
		try {
			// REPORT makes invalid UTF-8 throw instead of being replaced, and that throw is what
			// selects ISO-8859-1. ISO-8859-1 maps every byte, so the fallback cannot fail.
			texto = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(conteudo)).toString();
		} catch (CharacterCodingException e) {
			texto = new String(conteudo, StandardCharsets.ISO_8859_1);
		}
		// Removes byte order marks wherever they are. Lines may end in \n or \r\n. Trailing empty
		// lines are dropped by split, e.g. "a;b\r\n\r\n" gives one line.
		return texto.replace("\uFEFF", "").split("\\r?\\n");
	}

	/** The field at the position, trimmed; empty when the line has fewer fields. */
	public static String campo(String[] campos, int indice) {
		return indice < campos.length ? campos[indice].trim() : "";
	}

	/** The field's digits as a number; null when it is not only digits. */
	public static Integer inteiro(String texto) {
		// Only ASCII digits match. A digit run beyond the int range, e.g. 3000000000, throws
		// NumberFormatException instead of giving null.
		return texto.matches("\\d+") ? Integer.valueOf(texto) : null;
	}

	/** A value written 1234,56 (dots as thousands separators) or 1234.56; null when empty or unreadable. */
	public static BigDecimal decimal(String texto) {
		// With a comma, dots are thousands separators: "1.234,56" becomes 1234.56. Without one, a
		// dot is the decimal point: "1.234" stays 1.234.
		String numero = texto.contains(",") ? texto.replace(".", "").replace(",", ".") : texto;
		try {
			return numero.isEmpty() ? null : new BigDecimal(numero);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
