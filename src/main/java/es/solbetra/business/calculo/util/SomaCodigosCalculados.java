package es.solbetra.business.calculo.util;

import java.math.BigDecimal;
import java.util.List;

public class SomaCodigosCalculados {
	public SomaCodigosCalculados(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal somarCodigos() {
		throw new UnsupportedOperationException("GAP");
	}
}
