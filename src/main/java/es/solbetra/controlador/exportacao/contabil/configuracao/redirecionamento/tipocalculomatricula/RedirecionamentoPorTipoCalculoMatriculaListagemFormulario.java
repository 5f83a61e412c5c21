package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.brucutu.front.paginacao.Paginacao;

public class RedirecionamentoPorTipoCalculoMatriculaListagemFormulario {
	private Object redirecionamento;
	private Object filtroPorTpCalculo;
	private Object exercicio;
	private Object idProjetoAtividade;
	private String identificaoProjetoAtividade;
	private Paginacao paginacao;

	public Object getRedirecionamento() {
		return redirecionamento;
	}

	public Object getFiltroPorTpCalculo() {
		return filtroPorTpCalculo;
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
