package es.solbetra.controlador.esocial.integracao.config.periodicos.exclusao;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;

public class EsocialExclusaoEventosPeriodicos {
	public EsocialExclusaoEventosPeriodicos(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processarExclusaoSomenteSRH(Integer numero1, Integer numero2, String texto, Integer numero3, EsocialTipoGeracaoType esocialTipoGeracaoType, EsocialApuracaoType esocialApuracaoType, EsocialEventosPeriodicosBO esocialEventosPeriodicosBO) {
		throw new UnsupportedOperationException("GAP");
	}
}
