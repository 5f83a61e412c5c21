package es.solbetra.controlador.esocial.integracao.vos.processo;

import es.solbetra.model.SrhProcessoModel;

public class ProcessoExclusaoVO {
	public ProcessoExclusaoVO(SrhProcessoModel srhProcessoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
