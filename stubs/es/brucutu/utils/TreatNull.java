package es.brucutu.utils;

import java.math.BigDecimal;

/**
 * Stand-in for outside code (es.brucutu.utils): null values turned into empty or zero ones.
 */
public class TreatNull {

	public static String getString(String texto) {
		return texto == null ? "" : texto;
	}

	public static Integer getInteger(Integer numero) {
		return numero == null ? 0 : numero;
	}

	public static Integer getIntegerDeUmObject(Object valor) {
		return getInteger(TreatObject.getIntegerFromObject(valor));
	}

	public static BigDecimal getBigDecimal(BigDecimal bigDecimal) {
		return bigDecimal == null ? BigDecimal.ZERO : bigDecimal;
	}

	public static BigDecimal getBigDecimalDeUmObject(Object valor) {
		return getBigDecimal(TreatObject.getBigDecimalFromObject(valor));
	}

	public static String getStringDeUmObject(Object valor) {
		return valor == null ? "" : valor.toString();
	}

	public static Boolean getBoolean(Boolean indicador) {
		return indicador == null ? Boolean.FALSE : indicador;
	}
}
