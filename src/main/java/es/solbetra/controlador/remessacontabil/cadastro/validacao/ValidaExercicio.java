package es.solbetra.controlador.remessacontabil.cadastro.validacao;

import es.common.dao.DaoBase;

public class ValidaExercicio {
	public ValidaExercicio(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object validar() {
		throw new UnsupportedOperationException("GAP");
	}
}
