package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import java.math.BigDecimal;

public class PrevidenciaFaixaModelView {
	private BigDecimal vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}
}
