package es.solbetra.business.pessoa.autonomo;

import es.common.dao.DaoBase;

public class AutonomoBO {
	public AutonomoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object buscarAutonomoPorMatricula(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
