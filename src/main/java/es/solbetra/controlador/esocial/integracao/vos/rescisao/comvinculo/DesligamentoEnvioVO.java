package es.solbetra.controlador.esocial.integracao.vos.rescisao.comvinculo;

import es.solbetra.model.lancamento.SrhRescisaoModel;

public class DesligamentoEnvioVO {
	public DesligamentoEnvioVO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
