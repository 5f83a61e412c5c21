package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;

public class IntegracaoSrhEsocialTarefa<T extends ObjetoBaseEnvioEsocial> {
	public IntegracaoSrhEsocialTarefa(T envio, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
