/*
 * Holds one performance evaluation of the employee record: identification, type, period and final
 * grade as text, plus a raw list of factors. The list is stored and returned as the same
 * reference, and no element type is checked.
 */
package es.solbetra.business.reports.fichafuncional;

import java.util.List;

public class FichaFuncionalAvaliacaoFuncionalModelView {
	private String identificacao;
	private List fatores;
	private String notaFinal;
	private String descricaoTipo;
	private String periodo;

	public void setIdentificacao(String identificacao) {
		this.identificacao = identificacao;
	}

	public void setFatores(List fatores) {
		this.fatores = fatores;
	}

	public void setNotaFinal(String notaFinal) {
		this.notaFinal = notaFinal;
	}

	public void setDescricaoTipo(String descricaoTipo) {
		this.descricaoTipo = descricaoTipo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getIdentificacao() {
		return identificacao;
	}

	public List getFatores() {
		return fatores;
	}

	public String getNotaFinal() {
		return notaFinal;
	}

	public String getDescricaoTipo() {
		return descricaoTipo;
	}

	public String getPeriodo() {
		return periodo;
	}
}
