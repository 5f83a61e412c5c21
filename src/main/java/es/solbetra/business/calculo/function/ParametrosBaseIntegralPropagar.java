package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunction;

public class ParametrosBaseIntegralPropagar {
	public static void propagarParametrosBaseIntegral(SrhVlCodigoVDFunction srhVlCodigoVDFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public static void retirarParametrosBaseIntegral(SrhVlCodigoVDFunction srhVlCodigoVDFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
