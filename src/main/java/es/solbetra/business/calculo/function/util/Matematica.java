package es.solbetra.business.calculo.function.util;

import java.math.BigDecimal;

public class Matematica {
	public static BigDecimal multiplicar(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static BigDecimal dividir(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static BigDecimal dividirPorCem(BigDecimal valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
