package es.solbetra.model.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Constants and rounding used by the calculation and the exports.
 */
public class BigDecimalUtil {
	/**
	 * Both have scale 0. BigDecimal is immutable, so callers can share these instances.
	 */
	public static final BigDecimal QUINZE = new BigDecimal(15);
	public static final BigDecimal CEM = new BigDecimal(100);

	/** Rounds half up to the given number of decimal places; null stays null. */
	public static BigDecimal setScale(BigDecimal bigDecimal, int numero) {
		return setScale(bigDecimal, numero, RoundingMode.HALF_UP);
	}

	public static BigDecimal setScale(BigDecimal bigDecimal, int numero, RoundingMode roundingMode) {
		// This builds a new value. With HALF_UP, 2.345 to 2 places gives 2.35, 2.344 gives 2.34,
		// and -2.345 gives -2.35 because the half rounds away from zero.
		return bigDecimal == null ? null : bigDecimal.setScale(numero, roundingMode);
	}

	/** Rounds half up to cents. */
	public static BigDecimal setScale2(BigDecimal bigDecimal) {
		return setScale(bigDecimal, 2);
	}
}
