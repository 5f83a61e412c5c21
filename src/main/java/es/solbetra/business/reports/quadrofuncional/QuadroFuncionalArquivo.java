/*
 * Turns a QuadroFuncionalRelatorio into a downloadable Arquivo. The header and visibility options
 * become Jasper parameters, the row list becomes the data source, and the chosen format decides
 * both the output and the file extension.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Arquivo;
import es.solbetra.business.reports.RelatorioJasper;

import java.util.HashMap;
import java.util.Map;

/**
 * The staff table as a file (report rptQuadroFuncional) in the format asked, PDF when none.
 */
public class QuadroFuncionalArquivo {

	private static final String NOME_REPORT = "rptQuadroFuncional";

	public Arquivo obterArquivo(QuadroFuncionalRelatorio relatorio) {
		// A null format falls back to PDF. The same value names the extension, so the content and
		// the file name always agree.
		TpFormatoExternoType formato = relatorio.getFormato() == null ? TpFormatoExternoType.PDF : relatorio.getFormato();
		byte[] conteudo = RelatorioJasper.gerar(relatorio.getPastaReports(), NOME_REPORT, gerarParametrosReport(relatorio), relatorio.getListQuadroFuncial(), formato);
		return new Arquivo("QuadroFuncional." + formato.getExtensao(), conteudo);
	}

	/**
	 * Keys must keep the exact spelling of the report's parameter names.
	 */
	public Map<String, Object> gerarParametrosReport(QuadroFuncionalRelatorio relatorio) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("NMRELATORIO", relatorio.getNmRelatorio());
		parametros.put("NMENTIDADE", relatorio.getNmEntidade());
		parametros.put("NMOPERADOREMISSOR", relatorio.getNmOperador());
		parametros.put("NRVERSAOSISTEMA", relatorio.getNrVersaoSistema());
		parametros.put("DTEMISSAO", relatorio.getDtEmissao());
		parametros.put("DSCOMPETENCIA", relatorio.getDsCompetencia());
		parametros.put("IMGBRASAO", relatorio.getLogoEntidade());
		parametros.put("VISUALIZASITUACAO", relatorio.isVisualizaSituacao());
		// Boolean.TRUE.equals turns a null option into false, so the report never receives a null
		// flag. VISUALIZASITUACAO already comes as a primitive from isVisualizaSituacao.
		parametros.put("VISUALIZASUPERVISOR", Boolean.TRUE.equals(relatorio.getVisualizaSupervisor()));
		parametros.put("VISUALIZATOTALVANTAGEM", Boolean.TRUE.equals(relatorio.getVisualizaTotalVantagem()));
		parametros.put("VISUALIZARCPF", Boolean.TRUE.equals(relatorio.getVisualizarCpf()));
		parametros.put("EXIBIRDATATERMINOCONTRATO", Boolean.TRUE.equals(relatorio.getExibirDataTerminoContrato()));
		return parametros;
	}
}
