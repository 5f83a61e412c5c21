package es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.comvinculo;

import es.solbetra.model.lancamento.SrhRescisaoModel;

public class EsocialExclusaoDesligamentoDTO {
	public EsocialExclusaoDesligamentoDTO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
