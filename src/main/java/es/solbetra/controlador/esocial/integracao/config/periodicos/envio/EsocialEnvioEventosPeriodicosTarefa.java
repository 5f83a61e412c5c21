package es.solbetra.controlador.esocial.integracao.config.periodicos.envio;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;

public class EsocialEnvioEventosPeriodicosTarefa {
	public EsocialEnvioEventosPeriodicosTarefa(Integer numero1, Integer numero2, Object valor1, Object valor2, EsocialApuracaoType esocialApuracaoType, EsocialEventosPeriodicosType esocialEventosPeriodicosType) {
		throw new UnsupportedOperationException("GAP");
	}
}
