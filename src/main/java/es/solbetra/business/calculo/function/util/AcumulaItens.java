package es.solbetra.business.calculo.function.util;

import java.math.BigDecimal;
import java.util.List;

public class AcumulaItens {
	private Object rc;

	public Object getRc() {
		return rc;
	}

	public BigDecimal calcular(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
