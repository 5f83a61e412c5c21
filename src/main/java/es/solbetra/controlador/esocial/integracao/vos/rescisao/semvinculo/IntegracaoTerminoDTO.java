package es.solbetra.controlador.esocial.integracao.vos.rescisao.semvinculo;

import es.solbetra.model.lancamento.SrhRescisaoModel;

public class IntegracaoTerminoDTO {
	public IntegracaoTerminoDTO(SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
