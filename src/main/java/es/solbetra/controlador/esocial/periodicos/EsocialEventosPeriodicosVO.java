package es.solbetra.controlador.esocial.periodicos;

import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;

public class EsocialEventosPeriodicosVO {
	public EsocialEventosPeriodicosVO(Integer numero, SrhEsocialEventoPeriodicoModel srhEsocialEventoPeriodicoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
