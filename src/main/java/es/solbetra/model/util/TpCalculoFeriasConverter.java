package es.solbetra.model.util;

import es.solbetra.types.ferias.TpCalculoFeriasType;

public class TpCalculoFeriasConverter {
	public TpCalculoFeriasType toType(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
