package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import java.math.BigDecimal;

public class PrevidenciaSalarioFamiliaModelView {
	private BigDecimal vlBeneficioSF;
	private BigDecimal vlFaixaSF;

	public BigDecimal getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public BigDecimal getVlFaixaSF() {
		return vlFaixaSF;
	}
}
