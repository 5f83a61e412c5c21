package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhVlLicencaMesFunctionFactory {
	public SrhVlLicencaMesFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
