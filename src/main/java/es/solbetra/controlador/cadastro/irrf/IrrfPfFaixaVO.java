/*
 * Holds one income-tax bracket as BigDecimal values: limit, rate and deduction, exposed through
 * getters only.
 */
package es.solbetra.controlador.cadastro.irrf;

import java.math.BigDecimal;

public class IrrfPfFaixaVO {
	private BigDecimal vlFaixaIr;
	private BigDecimal vlAliquotaIr;
	private BigDecimal vlDeducaoIr;

	public BigDecimal getVlFaixaIr() {
		return vlFaixaIr;
	}

	public BigDecimal getVlAliquotaIr() {
		return vlAliquotaIr;
	}

	public BigDecimal getVlDeducaoIr() {
		return vlDeducaoIr;
	}
}
