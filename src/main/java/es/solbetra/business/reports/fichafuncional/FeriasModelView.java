/*
 * Holds one vacation line of the employee record, all as text: the acquisition period, the
 * enjoyment periods in one string, and three day counts. Setters store and getters return each
 * value unchanged, so formatting is the caller's job.
 */
package es.solbetra.business.reports.fichafuncional;

public class FeriasModelView {
	private String periodoAquisitivo;
	private String periodosGozo;
	private String diasHaver;
	private String diasDireitoGozo;
	private String diasDireito;

	public void setPeriodoAquisitivo(String periodoAquisitivo) {
		this.periodoAquisitivo = periodoAquisitivo;
	}

	public void setPeriodosGozo(String periodosGozo) {
		this.periodosGozo = periodosGozo;
	}

	public void setDiasHaver(String diasHaver) {
		this.diasHaver = diasHaver;
	}

	public void setDiasDireitoGozo(String diasDireitoGozo) {
		this.diasDireitoGozo = diasDireitoGozo;
	}

	public void setDiasDireito(String diasDireito) {
		this.diasDireito = diasDireito;
	}

	public String getPeriodoAquisitivo() {
		return periodoAquisitivo;
	}

	public String getPeriodosGozo() {
		return periodosGozo;
	}

	public String getDiasHaver() {
		return diasHaver;
	}

	public String getDiasDireitoGozo() {
		return diasDireitoGozo;
	}

	public String getDiasDireito() {
		return diasDireito;
	}
}
