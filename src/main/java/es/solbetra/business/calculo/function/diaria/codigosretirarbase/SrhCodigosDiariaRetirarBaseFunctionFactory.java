package es.solbetra.business.calculo.function.diaria.codigosretirarbase;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhCodigosDiariaRetirarBaseFunctionFactory {
	public SrhCodigosDiariaRetirarBaseFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
