package es.brucutu.utils;

import java.math.BigDecimal;

/**
 * Stand-in for outside code (es.brucutu.utils).
 */
public class TreatNull {
	public static String getString(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer getInteger(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Integer getIntegerDeUmObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static BigDecimal getBigDecimal(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public static BigDecimal getBigDecimalDeUmObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String getStringDeUmObject(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Boolean getBoolean(Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}
}
