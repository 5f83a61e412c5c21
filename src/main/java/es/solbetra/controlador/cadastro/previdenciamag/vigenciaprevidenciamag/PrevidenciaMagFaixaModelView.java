package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import java.math.BigDecimal;

public class PrevidenciaMagFaixaModelView {
	private Object vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;

	public Object getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}
}
