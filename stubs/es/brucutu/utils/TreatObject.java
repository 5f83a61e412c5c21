package es.brucutu.utils;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Stand-in for outside code (es.brucutu.utils): values read from native query columns (numbers of
 * any class, texts or nulls) turned into the type wanted; null stays null.
 */
public class TreatObject {

	public static Integer getIntegerFromObject(Object valor) {
		if (valor == null) {
			return null;
		}
		if (valor instanceof Number) {
			return ((Number) valor).intValue();
		}
		String texto = valor.toString().trim();
		return texto.isEmpty() ? null : new BigDecimal(texto).intValue();
	}

	public static String getStringFromObject(Object valor) {
		return valor == null ? null : valor.toString();
	}

	public static BigDecimal getBigDecimalFromObject(Object valor) {
		if (valor == null) {
			return null;
		}
		if (valor instanceof BigDecimal) {
			return (BigDecimal) valor;
		}
		if (valor instanceof BigInteger) {
			return new BigDecimal((BigInteger) valor);
		}
		if (valor instanceof Long || valor instanceof Integer || valor instanceof Short || valor instanceof Byte) {
			return BigDecimal.valueOf(((Number) valor).longValue());
		}
		if (valor instanceof Number) {
			return BigDecimal.valueOf(((Number) valor).doubleValue());
		}
		String texto = valor.toString().trim();
		return texto.isEmpty() ? null : new BigDecimal(texto);
	}

	public static Double getDoubleFromObject(Object valor) {
		if (valor == null) {
			return null;
		}
		if (valor instanceof Number) {
			return ((Number) valor).doubleValue();
		}
		String texto = valor.toString().trim();
		return texto.isEmpty() ? null : Double.valueOf(texto);
	}
}
