package es.solbetra.controlador.esocial.integracao.config.periodicos.exclusao;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;

public class EsocialExclusaoEventosPeriodicosTarefa {
	public EsocialExclusaoEventosPeriodicosTarefa(EsocialTipoGeracaoType esocialTipoGeracaoType, Integer numero1, Integer numero2, String texto, Integer numero3, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
