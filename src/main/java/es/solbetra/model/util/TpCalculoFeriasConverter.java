package es.solbetra.model.util;

import es.solbetra.types.ferias.TpCalculoFeriasType;

public class TpCalculoFeriasConverter {
	public TpCalculoFeriasType toType(Boolean calcComMensal, Boolean diasGozoRemBasica) {
		throw new UnsupportedOperationException("GAP");
	}
}
