package es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.comvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

public class EsocialExclusaoDesligamentoDTO extends ObjetoBaseEnvioEsocial {
	public EsocialExclusaoDesligamentoDTO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
