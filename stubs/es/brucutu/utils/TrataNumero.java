package es.brucutu.utils;

/**
 * Stand-in for outside code (es.brucutu.utils): numbers in texts.
 */
public class TrataNumero {

	/** Only the digits of the value's text (null stays null). */
	public static String soNumero(Object valor) {
		return valor == null ? null : valor.toString().replaceAll("\\D", "");
	}

	/** The value as Brazilian money without the symbol: 1234.5 is "1.234,50". */
	public static String formatMoney(Double numero) {
		return numero == null ? null : TreatNumber.getDoubleFormatBR(numero);
	}
}
