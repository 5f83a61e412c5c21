/*
 * Copies the bracket value and benefit amount of one SrhPrevidenciaSFModel.
 * FormularioEdicaoPrevidenciaVigencia builds a list of these and orders it by getVlFaixaSF
 * ascending, with nulls last.
 */
package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import es.solbetra.model.SrhPrevidenciaSFModel;
import java.math.BigDecimal;

public class PrevidenciaSalarioFamiliaModelView {
	private BigDecimal vlBeneficioSF;
	private BigDecimal vlFaixaSF;

	public PrevidenciaSalarioFamiliaModelView() {
	}

	public PrevidenciaSalarioFamiliaModelView(SrhPrevidenciaSFModel model) {
		this.vlFaixaSF = model.getVlFaixaSF();
		this.vlBeneficioSF = model.getVlBeneficioSF();
	}

	public BigDecimal getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public BigDecimal getVlFaixaSF() {
		return vlFaixaSF;
	}
}
