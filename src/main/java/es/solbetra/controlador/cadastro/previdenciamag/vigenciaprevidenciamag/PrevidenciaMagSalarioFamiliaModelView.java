/*
 * View row for one family-salary band; it copies the band value and the benefit from a
 * SrhPrevidenciaSFModel, and the no-argument constructor leaves both null.
 */
package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.solbetra.model.SrhPrevidenciaSFModel;
import java.math.BigDecimal;

public class PrevidenciaMagSalarioFamiliaModelView {
	private BigDecimal vlBeneficioSF;
	private BigDecimal vlFaixaSF;

	public PrevidenciaMagSalarioFamiliaModelView() {
	}

	public PrevidenciaMagSalarioFamiliaModelView(SrhPrevidenciaSFModel model) {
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
