package es.solbetra.controlador.esocial.integracao.vos.rescisao.comvinculo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.lancamento.SrhRescisaoModel;

public class DesligamentoEnvioVO extends ObjetoBaseEnvioEsocial {
	public DesligamentoEnvioVO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
