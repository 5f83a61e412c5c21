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

	public static BigDecimal multiplicar(BigDecimal multiplicando, BigDecimal multiplicador) {
		return valor(multiplicando).multiply(valor(multiplicador));
	}

	public static BigDecimal dividir(BigDecimal dividendo, BigDecimal divisor) {
		// compareTo treats 0.00 as zero too. Past this check the divisor is known to be non-null.
		if (valor(divisor).compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}
		// Example: 1/3 gives 0.3333333333.
		return valor(dividendo).divide(divisor, ESCALA_DIVISAO, RoundingMode.HALF_UP);
	}

	public static BigDecimal dividirPorCem(BigDecimal valor) {
		return dividir(valor, CEM);
	}

	private static BigDecimal valor(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}
}
