package es.brucutu.utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.utils): masks and formats for documents, dates and numbers.
 */
public class Formatter {

	/** 12345678000195 becomes 12.345.678/0001-95 (left-filled with zeros to 14 digits). */
	public static String maskForCnpj(Object valor) {
		String digitos = digitos(valor, 14);
		if (digitos == null) {
			return null;
		}
		return digitos.substring(0, 2) + "." + digitos.substring(2, 5) + "." + digitos.substring(5, 8) + "/" + digitos.substring(8, 12) + "-" + digitos.substring(12);
	}

	/** 12345678909 becomes 123.456.789-09 (left-filled with zeros to 11 digits). */
	public static String maskForCpf(Object valor) {
		String digitos = digitos(valor, 11);
		if (digitos == null) {
			return null;
		}
		return digitos.substring(0, 3) + "." + digitos.substring(3, 6) + "." + digitos.substring(6, 9) + "-" + digitos.substring(9);
	}

	private static String digitos(Object valor, int tamanho) {
		if (valor == null) {
			return null;
		}
		String digitos = TrataNumero.soNumero(valor);
		if (digitos.isEmpty() || digitos.length() > tamanho) {
			return valor.toString();
		}
		return TreatString.ajustaTamanhoAEsquerda(digitos, tamanho, '0');
	}

	public static String formataDataDDMMYYYY(Object valor) {
		if (valor instanceof Date) {
			return TreatDate.formatar((Date) valor);
		}
		if (valor instanceof Calendar) {
			return TreatDate.formatar(((Calendar) valor).getTime());
		}
		return valor == null ? null : valor.toString();
	}

	/** The number in the DecimalFormat pattern given, e.g. ("00", 7) is "07". */
	public static String formataInteiro(String mascara, Integer valor) {
		return valor == null ? null : new DecimalFormat(mascara).format(valor);
	}
}
