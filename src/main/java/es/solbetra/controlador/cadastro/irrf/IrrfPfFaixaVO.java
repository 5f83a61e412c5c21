package es.solbetra.controlador.cadastro.irrf;

import java.math.BigDecimal;

public class IrrfPfFaixaVO {
	private BigDecimal vlFaixaIr;
	private Object vlAliquotaIr;
	private Object vlDeducaoIr;

	public BigDecimal getVlFaixaIr() {
		return vlFaixaIr;
	}

	public Object getVlAliquotaIr() {
		return vlAliquotaIr;
	}

	public Object getVlDeducaoIr() {
		return vlDeducaoIr;
	}
}
