package es.solbetra.controlador.esocial.integracao.vos.rescisao.semvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

public class IntegracaoTerminoDTO extends ObjetoBaseEnvioEsocial {
	public IntegracaoTerminoDTO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
