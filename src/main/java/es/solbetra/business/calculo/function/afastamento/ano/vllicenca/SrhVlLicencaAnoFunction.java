package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

import java.math.BigDecimal;

public class SrhVlLicencaAnoFunction {
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
