package es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.semvinculo;

import es.solbetra.model.lancamento.SrhRescisaoModel;

public class EsocialExclusaoTerminoDTO {
	public EsocialExclusaoTerminoDTO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
