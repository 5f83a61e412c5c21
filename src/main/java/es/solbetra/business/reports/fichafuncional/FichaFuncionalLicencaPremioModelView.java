package es.solbetra.business.reports.fichafuncional;

public class FichaFuncionalLicencaPremioModelView {
	private String periodoAquisitivo;
	private Object observacao;
	private String periodo;
	private Object tipoLicenca;

	public void setPeriodoAquisitivo(String periodoAquisitivo) {
		this.periodoAquisitivo = periodoAquisitivo;
	}

	public void setObservacao(Object observacao) {
		this.observacao = observacao;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public void setTipoLicenca(Object tipoLicenca) {
		this.tipoLicenca = tipoLicenca;
	}
}
