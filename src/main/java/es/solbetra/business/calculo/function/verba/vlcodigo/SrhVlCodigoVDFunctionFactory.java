package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhVlCodigoVDFunctionFactory {
	public SrhVlCodigoVDFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
