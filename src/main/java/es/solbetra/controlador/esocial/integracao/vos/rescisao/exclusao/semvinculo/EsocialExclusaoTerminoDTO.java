package es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.semvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

public class EsocialExclusaoTerminoDTO extends ObjetoBaseEnvioEsocial {
	public EsocialExclusaoTerminoDTO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
