package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.front.paginacao.Paginacao;

public class RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario {
	private Object filtroVerba;
	private Object exercicio;
	private Object idProjetoAtividade;
	private String identificaoProjetoAtividade;
	private Paginacao paginacao;

	public Object getFiltroVerba() {
		return filtroVerba;
	}

	public Object getExercicio() {
		return exercicio;
	}

	public Object getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	public void setExercicio(Object exercicio) {
		this.exercicio = exercicio;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
