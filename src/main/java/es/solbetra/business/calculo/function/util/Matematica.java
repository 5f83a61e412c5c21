package es.solbetra.business.calculo.function.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Operações das fórmulas de cálculo: valores nulos contam como zero e a divisão guarda dez casas
 * decimais (a divisão por zero dá zero).
 */
public class Matematica {

	private static final int ESCALA_DIVISAO = 10;
	private static final BigDecimal CEM = new BigDecimal("100");

	public static BigDecimal multiplicar(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		return valor(bigDecimal1).multiply(valor(bigDecimal2));
	}

	public static BigDecimal dividir(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		if (valor(bigDecimal2).compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}
		return valor(bigDecimal1).divide(bigDecimal2, ESCALA_DIVISAO, RoundingMode.HALF_UP);
	}

	public static BigDecimal dividirPorCem(BigDecimal valor) {
		return dividir(valor, CEM);
	}

	private static BigDecimal valor(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}
}
