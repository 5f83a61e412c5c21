package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.common.dao.DaoBase;

public class ProcessaVinculacaoLocaisExercicioCorrente {
	public ProcessaVinculacaoLocaisExercicioCorrente(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processar() {
		throw new UnsupportedOperationException("GAP");
	}
}
