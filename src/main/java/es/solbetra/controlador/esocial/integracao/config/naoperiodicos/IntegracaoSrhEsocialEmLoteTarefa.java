package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class IntegracaoSrhEsocialEmLoteTarefa {
	public IntegracaoSrhEsocialEmLoteTarefa(TipoEnvioEsocialType tipoEnvioEsocialType, Object valor, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
