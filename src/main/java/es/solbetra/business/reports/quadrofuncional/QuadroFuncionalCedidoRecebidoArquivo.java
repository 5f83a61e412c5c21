/*
 * Builds the ceded-and-received file from a QuadroFuncionalCedidoRecebidoRelatorio. A fixed title
 * plus the header, competencia and two visibility flags go in as Jasper parameters, and the rows
 * go in as the data source. The format sets both the output and the extension.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Arquivo;
import es.solbetra.business.reports.RelatorioJasper;

import java.util.HashMap;
import java.util.Map;

/**
 * The report of ceded and received staff as a file (report rptQuadroFuncionalCedidoRecebido) in
 * the format asked, PDF when none.
 */
public class QuadroFuncionalCedidoRecebidoArquivo {

	private static final String NOME_REPORT = "rptQuadroFuncionalCedidoRecebido";

	public Arquivo obterArquivo(QuadroFuncionalCedidoRecebidoRelatorio relatorio) {
		// A null format means PDF. The same value supplies the extension, so a PDF run is saved
		// with the PDF extension.
		TpFormatoExternoType formato = relatorio.getFormato() == null ? TpFormatoExternoType.PDF : relatorio.getFormato();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("NMRELATORIO", "QUADRO FUNCIONAL - CEDIDOS E RECEBIDOS");
		parametros.put("NMENTIDADE", relatorio.getNmEntidade());
		parametros.put("NMOPERADOREMISSOR", relatorio.getNmOperador());
		parametros.put("NRVERSAOSISTEMA", relatorio.getNrVersaoSistema());
		parametros.put("DTEMISSAO", relatorio.getDtEmissao());
		parametros.put("DSCOMPETENCIA", relatorio.getDsCompetencia());
		parametros.put("IMGBRASAO", relatorio.getLogoEntidade());
		// Both flags are plain booleans, already resolved from null by the Relatorio constructor.
		parametros.put("VISUALIZASITUACAO", relatorio.isVisualizaSituacao());
		parametros.put("VISUALIZARCPF", relatorio.isVisualizarCpf());
		byte[] conteudo = RelatorioJasper.gerar(relatorio.getPastaReports(), NOME_REPORT, parametros, relatorio.getListQuadroFuncial(), formato);
		return new Arquivo("QuadroFuncionalCedidoRecebido." + formato.getExtensao(), conteudo);
	}
}
