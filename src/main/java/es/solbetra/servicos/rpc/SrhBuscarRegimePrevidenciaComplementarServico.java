package es.solbetra.servicos.rpc;

import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;

public class SrhBuscarRegimePrevidenciaComplementarServico {
	public SrhBuscarRegimePrevidenciaComplementarServico(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRegimePrevidenciaComplementarModel getRegimeVigente(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
