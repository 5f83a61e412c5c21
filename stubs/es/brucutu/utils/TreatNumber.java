package es.brucutu.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Stand-in for outside code (es.brucutu.utils): numbers written the Brazilian way.
 */
public class TreatNumber {

	/** 1234.5 is "1.234,50". */
	public static String getDoubleFormatBR(double numero) {
		return getDoubleFormatBR(numero, "#,##0.00");
	}

	/** The number in the DecimalFormat pattern given, with comma decimals and dot thousands. */
	public static String getDoubleFormatBR(double numero, String formato) {
		return new DecimalFormat(formato, DecimalFormatSymbols.getInstance(new Locale("pt", "BR"))).format(numero);
	}
}
