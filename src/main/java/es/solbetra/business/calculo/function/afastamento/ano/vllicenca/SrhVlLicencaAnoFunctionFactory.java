package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhVlLicencaAnoFunctionFactory {
	public SrhVlLicencaAnoFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
