package es.solbetra.business.exportacao.siope.remessa;

import es.solbetra.controlador.exportacao.siope.remessa.RemessaSiopeFormulario;

public class RemessaSiopeTarefa {
	public RemessaSiopeTarefa(RemessaSiopeFormulario remessaSiopeFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
