package es.solbetra.business.ferias;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhCompetenciaModel;

public class CadastroFeriasBO {
	public CadastroFeriasBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isPossuiCalculoExecutadoCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
