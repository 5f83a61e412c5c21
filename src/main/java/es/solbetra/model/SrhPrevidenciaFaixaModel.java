package es.solbetra.model;

import java.math.BigDecimal;

public class SrhPrevidenciaFaixaModel {
	private BigDecimal vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;
	private SrhPrevidenciaVigenciaModel previdenciaVigencia;

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}

	public void setPrevidenciaVigencia(SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		this.previdenciaVigencia = previdenciaVigencia;
	}

	public void setVlAliquotaPrevidencia(BigDecimal vlAliquotaPrevidencia) {
		this.vlAliquotaPrevidencia = vlAliquotaPrevidencia;
	}

	public void setVlFaixaPrevidencia(BigDecimal vlFaixaPrevidencia) {
		this.vlFaixaPrevidencia = vlFaixaPrevidencia;
	}
}
