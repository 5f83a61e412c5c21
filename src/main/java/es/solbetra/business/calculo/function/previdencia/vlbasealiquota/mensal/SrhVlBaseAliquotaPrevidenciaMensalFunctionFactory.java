package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.util.Parametro;

public class SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory {
	public SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object comParametro(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}
}
