/*
 * Holds record 10 of the SEFIP remittance: the family allowance and maternity pay totals.
 * ValidaCamposDaTela rejects either one if it is negative.
 */
package es.solbetra.controlador.exportacao.sefip.modelview;

import java.math.BigDecimal;

public class Registro10ModelView {
	/**
	 * May be null; the validation accepts a null total.
	 */
	private BigDecimal totalSalarioFamilia;
	private BigDecimal totalSalarioMaternidade;

	public void setTotalSalarioFamilia(BigDecimal totalSalarioFamilia) {
		this.totalSalarioFamilia = totalSalarioFamilia;
	}

	public void setTotalSalarioMaternidade(BigDecimal totalSalarioMaternidade) {
		this.totalSalarioMaternidade = totalSalarioMaternidade;
	}

	public BigDecimal getTotalSalarioFamilia() {
		return totalSalarioFamilia;
	}

	public BigDecimal getTotalSalarioMaternidade() {
		return totalSalarioMaternidade;
	}
}
