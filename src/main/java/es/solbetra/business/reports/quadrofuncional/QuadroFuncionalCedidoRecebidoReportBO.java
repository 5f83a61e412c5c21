package es.solbetra.business.reports.quadrofuncional;

import es.common.dao.DaoBase;

public class QuadroFuncionalCedidoRecebidoReportBO {
	public QuadroFuncionalCedidoRecebidoFiltroModelView process() {
		throw new UnsupportedOperationException("GAP");
	}

	public QuadroFuncionalCedidoRecebidoReportBO(DaoBase daoBase, QuadroFuncionalCedidoRecebidoFiltroModelView quadroFuncionalCedidoRecebidoFiltroModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
