package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.common.business.security.AuxSessionModel;

public class IntegracaoSrhEsocialTarefa {
	public IntegracaoSrhEsocialTarefa(Object valor, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
