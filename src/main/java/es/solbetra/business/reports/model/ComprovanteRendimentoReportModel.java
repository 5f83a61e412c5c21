/*
 * Carries four values, each set on its own: a Jasper file name, a session model used as the
 * default report parameters, an external file name and a report name. Nothing is checked or
 * defaulted, so any value that was not set reads back as null.
 */
package es.solbetra.business.reports.model;

import es.common.business.security.AuxSessionModel;

public class ComprovanteRendimentoReportModel {
	private String nmJasperFile;
	private AuxSessionModel parametrosReportDefault;
	private String nmArquivoExterno;
	private String nmRelatorio;

	public String getNmJasperFile() {
		return nmJasperFile;
	}

	public void setParametrosReportDefault(AuxSessionModel parametrosReportDefault) {
		this.parametrosReportDefault = parametrosReportDefault;
	}

	public void setNmArquivoExterno(String nmArquivoExterno) {
		this.nmArquivoExterno = nmArquivoExterno;
	}

	public void setNmJasperFile(String nmJasperFile) {
		this.nmJasperFile = nmJasperFile;
	}

	public void setNmRelatorio(String nmRelatorio) {
		this.nmRelatorio = nmRelatorio;
	}

	public String getNmRelatorio() {
		return nmRelatorio;
	}

	public String getNmArquivoExterno() {
		return nmArquivoExterno;
	}

	public AuxSessionModel getParametrosReportDefault() {
		return parametrosReportDefault;
	}
}
