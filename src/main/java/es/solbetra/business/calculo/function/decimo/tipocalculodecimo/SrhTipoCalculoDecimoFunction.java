package es.solbetra.business.calculo.function.decimo.tipocalculodecimo;

import es.solbetra.business.calculo.function.bean.Contexto;

public class SrhTipoCalculoDecimoFunction {
	public SrhTipoCalculoDecimoFunction(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
