package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import java.math.BigDecimal;

public class PrevidenciaMagSalarioFamiliaModelView {
	private BigDecimal vlBeneficioSF;
	private BigDecimal vlFaixaSF;

	public BigDecimal getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public BigDecimal getVlFaixaSF() {
		return vlFaixaSF;
	}
}
