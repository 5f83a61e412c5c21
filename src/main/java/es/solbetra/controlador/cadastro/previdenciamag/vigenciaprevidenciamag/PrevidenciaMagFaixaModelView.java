package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import java.math.BigDecimal;

public class PrevidenciaMagFaixaModelView {
	private BigDecimal vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}
}
