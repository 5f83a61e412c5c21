package es.solbetra.business.calculo.function.previdencia.vlbasealiquota;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhVlBaseAliquotaPrevidenciaFunctionFactory {
	public SrhVlBaseAliquotaPrevidenciaFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
