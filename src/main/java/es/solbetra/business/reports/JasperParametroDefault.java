package es.solbetra.business.reports;

import es.common.business.security.AuxSessionModel;
import es.solbetra.business.reports.model.ComprovanteRendimentoReportModel;
import java.util.Map;

public class JasperParametroDefault {
	public Map<String, Object> getParametrosJasperDefault(ComprovanteRendimentoReportModel comprovanteRendimentoReportModel, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
