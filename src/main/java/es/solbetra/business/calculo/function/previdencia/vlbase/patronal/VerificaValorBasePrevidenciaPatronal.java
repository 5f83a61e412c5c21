package es.solbetra.business.calculo.function.previdencia.vlbase.patronal;

import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class VerificaValorBasePrevidenciaPatronal {
	/**
	 * Null and negative values become zero. Zero and positive values return unchanged.
	 */
	public BigDecimal checarValor(Contexto contexto, BigDecimal valor) {
		// A base patronal não fica negativa (deduções maiores que as vantagens zeram a base).
		if (valor == null || valor.signum() < 0) {
			return BigDecimal.ZERO;
		}
		return valor;
	}
}
