package es.solbetra.business.reports.quadrofuncional;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.relatorioquadrofuncional.SrhQuadroFuncionalParametrosTransparenciaModel;

public class QuadroFuncionalParametrosTransparenciaBO {
	public QuadroFuncionalParametrosTransparenciaBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhQuadroFuncionalParametrosTransparenciaModel buscarParametrosPorEntidade() {
		throw new UnsupportedOperationException("GAP");
	}
}
