package es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias;

import java.math.BigDecimal;

public class SrhVlCalculadoDescPrevFeriasFunction {
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
