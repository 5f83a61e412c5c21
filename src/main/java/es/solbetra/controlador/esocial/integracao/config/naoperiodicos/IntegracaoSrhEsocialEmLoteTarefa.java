package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class IntegracaoSrhEsocialEmLoteTarefa<T extends MontadorDados> {
	public IntegracaoSrhEsocialEmLoteTarefa(TipoEnvioEsocialType tipoEnvio, T montadorDados, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
