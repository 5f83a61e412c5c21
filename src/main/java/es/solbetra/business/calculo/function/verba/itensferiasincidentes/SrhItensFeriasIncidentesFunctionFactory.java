package es.solbetra.business.calculo.function.verba.itensferiasincidentes;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhItensFeriasIncidentesFunctionFactory {
	public SrhItensFeriasIncidentesFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
