package es.solbetra.business.reports.quadrofuncional;

import es.common.business.security.AuxSessionModel;
import java.util.List;

public class QuadroFuncionalCedidoRecebidoRelatorio {
	private List listQuadroFuncial;

	public void setListQuadroFuncial(List listQuadroFuncial) {
		this.listQuadroFuncial = listQuadroFuncial;
	}

	public QuadroFuncionalCedidoRecebidoRelatorio(QuadroFuncionalCedidoRecebidoFiltroModelView quadroFuncionalCedidoRecebidoFiltroModelView, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
