package es.solbetra.business.calculo.function.verba.codigosincidentescomvalor;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhCodigosIncidentesComValorFunctionFactory {
	public SrhCodigosIncidentesComValorFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
