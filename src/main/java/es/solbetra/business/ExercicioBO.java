package es.solbetra.business;

import es.common.dao.DaoBase;
import es.model.sgpm.model.ExercicioModel;

public class ExercicioBO {
	public ExercicioBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public ExercicioModel getExercicio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
