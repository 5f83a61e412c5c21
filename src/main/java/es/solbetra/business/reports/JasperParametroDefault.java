package es.solbetra.business.reports;

import es.common.business.security.AuxSessionModel;
import es.solbetra.business.reports.model.ComprovanteRendimentoReportModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every report design receives: the reports folder, the entity, the operator, the
 * system version, the emission date and the report's own name and file.
 */
public class JasperParametroDefault {

	public Map<String, Object> getParametrosJasperDefault(ComprovanteRendimentoReportModel relatorio, AuxSessionModel auxSession) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("REPORT_PATH", auxSession.getCaminhoDaPastaReports());
		parametros.put("REPORT_IMAGE", auxSession.getDsPathLogoEntidade());
		// Both logo keys carry the same path, so a design may read either name.
		parametros.put("IMGBRASAO", auxSession.getDsPathLogoEntidade());
		parametros.put("NMENTIDADE", auxSession.getNomeEntidade());
		parametros.put("NMOPERADOREMISSOR", auxSession.getNmOperadorLogado());
		parametros.put("NRVERSAOSISTEMA", auxSession.getNrVersaoSistema());
		parametros.put("DTEMISSAO", new Date());
		parametros.put("NMRELATORIO", relatorio.getNmRelatorio());
		parametros.put("NMREPORTFILE", relatorio.getNmJasperFile());
		parametros.put("NMARQUIVOEXTERNO", relatorio.getNmArquivoExterno());
		return parametros;
	}
}
