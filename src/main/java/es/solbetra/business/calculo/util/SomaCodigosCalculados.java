/*
 * Adds up the values of the VerbaCalculada list held from the constructor, starting at zero. A
 * null list, null entries and null values are skipped, e.g. values 10.00, null and 2.50 give
 * 12.50.
 */
package es.solbetra.business.calculo.util;

import java.math.BigDecimal;
import java.util.List;

/**
 * Soma dos valores de verbas calculadas.
 */
public class SomaCodigosCalculados {

	private List<VerbaCalculada> codigosCalculados;

	public SomaCodigosCalculados(List<VerbaCalculada> codigosCalculados) {
		this.codigosCalculados = codigosCalculados;
	}

	public BigDecimal somarCodigos() {
		BigDecimal soma = BigDecimal.ZERO;
		if (codigosCalculados == null) {
			return soma;
		}
		for (VerbaCalculada codigo : codigosCalculados) {
			if (codigo != null && codigo.getValor() != null) {
				soma = soma.add(codigo.getValor());
			}
		}
		return soma;
	}
}
