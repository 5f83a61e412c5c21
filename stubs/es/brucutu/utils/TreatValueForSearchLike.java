package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): the text typed in a search field made ready for a
 * LIKE against an upper-cased column.
 */
public class TreatValueForSearchLike {

	/** Trimmed, inner blanks reduced to one space, in capitals; the caller adds the % wrapping. */
	public static String treatValue(String texto) {
		if (texto == null) {
			return "";
		}
		return TreatString.removerEspacosExcedentes(texto).toUpperCase();
	}
}
