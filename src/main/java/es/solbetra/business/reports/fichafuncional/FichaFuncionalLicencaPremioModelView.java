/*
 * Holds one licenca premio line of the employee record as text: acquisition period, period taken,
 * leave type and note, each stored and returned unchanged and null until set.
 */
package es.solbetra.business.reports.fichafuncional;

public class FichaFuncionalLicencaPremioModelView {
	private String periodoAquisitivo;
	private String observacao;
	private String periodo;
	private String tipoLicenca;

	public void setPeriodoAquisitivo(String periodoAquisitivo) {
		this.periodoAquisitivo = periodoAquisitivo;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public void setTipoLicenca(String tipoLicenca) {
		this.tipoLicenca = tipoLicenca;
	}

	public String getPeriodoAquisitivo() {
		return periodoAquisitivo;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getPeriodo() {
		return periodo;
	}

	public String getTipoLicenca() {
		return tipoLicenca;
	}
}
