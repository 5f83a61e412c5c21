package es.solbetra.controlador.esocial.integracao.vos.processo;

import es.solbetra.model.SrhProcessoModel;

public class ProcessoVO {
	public ProcessoVO(SrhProcessoModel srhProcessoModel, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
