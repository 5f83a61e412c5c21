package es.solbetra.model;

import java.math.BigDecimal;

public class SrhPrevidenciaSFModel {
	private BigDecimal vlBeneficioSF;
	private BigDecimal vlFaixaSF;
	private SrhPrevidenciaVigenciaModel previdenciaVigencia;

	public BigDecimal getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public BigDecimal getVlFaixaSF() {
		return vlFaixaSF;
	}

	public void setPrevidenciaVigencia(SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		this.previdenciaVigencia = previdenciaVigencia;
	}

	public void setVlBeneficioSF(BigDecimal vlBeneficioSF) {
		this.vlBeneficioSF = vlBeneficioSF;
	}

	public void setVlFaixaSF(BigDecimal vlFaixaSF) {
		this.vlFaixaSF = vlFaixaSF;
	}
}
