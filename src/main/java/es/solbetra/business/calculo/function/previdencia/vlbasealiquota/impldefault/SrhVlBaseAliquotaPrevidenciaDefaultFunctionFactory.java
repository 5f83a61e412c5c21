package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory {
	public SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
