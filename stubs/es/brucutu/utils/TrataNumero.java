package es.brucutu.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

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
		if (numero == null) {
			return null;
		}
		return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR"))).format(numero);
	}
}
