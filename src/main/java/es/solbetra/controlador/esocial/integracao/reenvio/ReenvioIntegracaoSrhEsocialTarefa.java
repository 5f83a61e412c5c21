package es.solbetra.controlador.esocial.integracao.reenvio;

import es.common.business.security.AuxSessionModel;

public class ReenvioIntegracaoSrhEsocialTarefa {
	public ReenvioIntegracaoSrhEsocialTarefa(Object valor, Integer numero, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
