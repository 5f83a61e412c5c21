package es.solbetra.model.irrf;

import java.math.BigDecimal;

public class SrhImpostoRendaPfFaixaModel {
	private BigDecimal vlFaixaIr;

	public BigDecimal getVlFaixaIr() {
		return vlFaixaIr;
	}
}
