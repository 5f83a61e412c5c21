/*
 * Holds record 12 of the SEFIP remittance: the thirteenth-salary deduction for maternity leave.
 */
package es.solbetra.controlador.exportacao.sefip.modelview;

public class Registro12ModelView {
	/**
	 * Kept as a Double. RemessaModelView converts it from the stored value with doubleValue, so
	 * precision beyond a double is lost.
	 */
	private Double valorTotalDeducao13SalarioLicencaMaternidade;

	public void setValorTotalDeducao13SalarioLicencaMaternidade(Double valorTotalDeducao13SalarioLicencaMaternidade) {
		this.valorTotalDeducao13SalarioLicencaMaternidade = valorTotalDeducao13SalarioLicencaMaternidade;
	}

	public Double getValorTotalDeducao13SalarioLicencaMaternidade() {
		return valorTotalDeducao13SalarioLicencaMaternidade;
	}
}
