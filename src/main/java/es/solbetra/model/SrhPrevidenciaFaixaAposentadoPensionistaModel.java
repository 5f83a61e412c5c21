package es.solbetra.model;

import java.math.BigDecimal;

public class SrhPrevidenciaFaixaAposentadoPensionistaModel {
	private BigDecimal vlFaixaPrevidencia;
	private BigDecimal vlAliquotaPrevidencia;
	private SrhPrevidenciaVigenciaModel previdenciaVigencia;

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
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
