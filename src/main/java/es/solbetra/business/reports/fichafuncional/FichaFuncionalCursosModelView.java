/*
 * Holds one course of the employee record, every field as display text: classification, course,
 * institution, course type, period and workload. Each setter stores its value and each getter
 * returns it unchanged, with null for anything never set.
 */
package es.solbetra.business.reports.fichafuncional;

public class FichaFuncionalCursosModelView {
	private String classificacao;
	private String curso;
	private String instituicao;
	private String tipoCurso;
	private String periodo;
	private String cargaHoraria;

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	public void setTipoCurso(String tipoCurso) {
		this.tipoCurso = tipoCurso;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public void setCargaHoraria(String cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public String getClassificacao() {
		return classificacao;
	}

	public String getCurso() {
		return curso;
	}

	public String getInstituicao() {
		return instituicao;
	}

	public String getTipoCurso() {
		return tipoCurso;
	}

	public String getPeriodo() {
		return periodo;
	}

	public String getCargaHoraria() {
		return cargaHoraria;
	}
}
