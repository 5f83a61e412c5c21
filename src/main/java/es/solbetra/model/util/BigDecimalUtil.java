package es.solbetra.model.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {
	public static BigDecimal QUINZE;
	public static BigDecimal CEM;

	public static BigDecimal setScale(BigDecimal bigDecimal, int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static BigDecimal setScale(BigDecimal bigDecimal, int numero, RoundingMode roundingMode) {
		throw new UnsupportedOperationException("GAP");
	}

	public static BigDecimal setScale2(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}
}
