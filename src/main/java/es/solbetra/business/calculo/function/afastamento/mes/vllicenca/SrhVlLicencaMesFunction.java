package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import java.math.BigDecimal;

public class SrhVlLicencaMesFunction {
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
