package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import java.math.BigDecimal;

public class PrevidenciaFaixaModelView {
	private Object vlAliquotaPrevidencia;
	private BigDecimal vlFaixaPrevidencia;

	public Object getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}
}
