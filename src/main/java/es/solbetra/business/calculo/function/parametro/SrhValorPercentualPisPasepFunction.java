package es.solbetra.business.calculo.function.parametro;

import es.solbetra.business.calculo.function.bean.Contexto;

public class SrhValorPercentualPisPasepFunction {
	public SrhValorPercentualPisPasepFunction(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
