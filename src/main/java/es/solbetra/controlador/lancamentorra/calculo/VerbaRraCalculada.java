package es.solbetra.controlador.lancamentorra.calculo;

import es.solbetra.model.calculorra.SrhItemCalculoRraModel;

public class VerbaRraCalculada {
	public VerbaRraCalculada(SrhItemCalculoRraModel srhItemCalculoRraModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
