/*
 * Turns a compiled report design into bytes. parametrosDoCabecalho builds the standard header map,
 * and the caller adds its own entries. gerar copies that map and adds the folder as REPORT_PATH.
 * It then fills the design from the bean collection and exports the print as PDF, XML, HTML or
 * CSV.
 */
package es.solbetra.business.reports;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.report.TpFormatoExternoType;
import es.common.business.security.AuxSessionModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/**
 * Fills a compiled report design (.jasper) of the session's reports folder with a collection of
 * beans and exports it in the requested format (PDF when none).
 */
public class RelatorioJasper {

	/**
	 * The header every report design shows: its title, the session's entity, operator, system
	 * version and logo, and the emission date. The caller adds the report's own parameters.
	 */
	public static Map<String, Object> parametrosDoCabecalho(AuxSessionModel auxSession, String nmRelatorio) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("NMRELATORIO", nmRelatorio);
		parametros.put("NMENTIDADE", auxSession.getNomeEntidade());
		parametros.put("NMOPERADOREMISSOR", auxSession.getNmOperadorLogado());
		parametros.put("NRVERSAOSISTEMA", auxSession.getNrVersaoSistema());
		parametros.put("IMGBRASAO", auxSession.getDsPathLogoEntidade());
		// The emission date is the moment this map is built, not the moment the report is filled.
		parametros.put("DTEMISSAO", new Date());
		return parametros;
	}

	/**
	 * Expects nomeReport without extension: folder reports and name rptX resolve to
	 * reports/rptX.jasper. A null format gives PDF, and any format other than PDF, XML or HTML
	 * gives CSV.
	 */
	public static byte[] gerar(String pastaReports, String nomeReport, Map<String, Object> parametros, Collection<?> registros, TpFormatoExternoType formato) {
		// Copying leaves the caller's map unchanged. A REPORT_PATH the caller set is replaced by
		// the folder.
		Map<String, Object> parametrosReport = new HashMap<String, Object>(parametros);
		parametrosReport.put("REPORT_PATH", pastaReports);
		String arquivoJasper = new File(pastaReports, nomeReport + ".jasper").getPath();
		try {
			JasperPrint impressao = JasperFillManager.fillReport(arquivoJasper, parametrosReport, new JRBeanCollectionDataSource(registros));
			if (formato == null || TpFormatoExternoType.PDF.equals(formato)) {
				return JasperExportManager.exportReportToPdf(impressao);
			}
			if (TpFormatoExternoType.XML.equals(formato)) {
				return JasperExportManager.exportReportToXml(impressao).getBytes(StandardCharsets.UTF_8);
			}
			if (TpFormatoExternoType.HTML.equals(formato)) {
				// The HTML export writes to a file, so it goes through a temporary file. Its bytes
				// are read before the finally block deletes it, and the file is also deleted when
				// the export fails.
				File html = File.createTempFile(nomeReport, ".html");
				try {
					JasperExportManager.exportReportToHtmlFile(impressao, html.getPath());
					return java.nio.file.Files.readAllBytes(html.toPath());
				} finally {
					html.delete();
				}
			}
			ByteArrayOutputStream saida = new ByteArrayOutputStream();
			JRCsvExporter exportador = new JRCsvExporter();
			exportador.setExporterInput(new SimpleExporterInput(impressao));
			exportador.setExporterOutput(new SimpleWriterExporterOutput(saida, StandardCharsets.UTF_8.name()));
			exportador.exportReport();
			return saida.toByteArray();
		} catch (JRException | java.io.IOException e) {
			// Fill and export errors reach the caller as ExceptionBusiness naming the report, with
			// the original exception as cause.
			throw new ExceptionBusiness("Erro ao gerar o relatório " + nomeReport + ": " + e.getMessage(), e);
		}
	}
}
