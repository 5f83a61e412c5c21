package es.solbetra.business.pessoa.autonomo;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhAutonomoModel;
import java.util.List;

public class AutonomoBO {
	private final DaoBase dao;

	public AutonomoBO(DaoBase dao) {
		this.dao = dao;
	}

	public List<SrhAutonomoModel> buscarAutonomoPorMatricula(Integer matricula, Integer codEntidade) {
		throw new UnsupportedOperationException("GAP");
	}
}
