package es.common.business;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.LocalModel;

/**
 * Stand-in for outside code (es.common.business).
 */
public class LocalBO {
	public LocalBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public LocalModel getLocalPorEntidade(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Scp55LocalExercicioModel getLocalExercicioPorCodLocal(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
