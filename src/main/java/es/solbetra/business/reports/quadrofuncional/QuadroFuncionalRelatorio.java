package es.solbetra.business.reports.quadrofuncional;

import es.common.business.security.AuxSessionModel;
import java.util.List;

public class QuadroFuncionalRelatorio {
	private List listQuadroFuncial;
	private Object mapParametroRelatorioSrh;

	public void setListQuadroFuncial(List listQuadroFuncial) {
		this.listQuadroFuncial = listQuadroFuncial;
	}

	public String toJson() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setMapParametroRelatorioSrh(Object mapParametroRelatorioSrh) {
		this.mapParametroRelatorioSrh = mapParametroRelatorioSrh;
	}

	public QuadroFuncionalRelatorio(QuadroFuncionalFiltroModelView quadroFuncionalFiltroModelView, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
