/*
 * Listing form for these redirections: filter values and the page of views shown. Only exercicio
 * and paginacao have setters; the other fields have getters alone and start null.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.types.TpCalculoType;

public class RedirecionamentoPorTipoCalculoMatriculaListagemFormulario {
	private RedirecionamentoPorTipoCalculoMatriculaModelView redirecionamento;
	private TpCalculoType filtroPorTpCalculo;
	private Integer exercicio;
	private Integer idProjetoAtividade;
	private String identificaoProjetoAtividade;
	/**
	 * The page of views for the list; null until setPaginacao is called, so readers must allow for
	 * that.
	 */
	private Paginacao<RedirecionamentoPorTipoCalculoMatriculaModelView> paginacao;

	public RedirecionamentoPorTipoCalculoMatriculaModelView getRedirecionamento() {
		return redirecionamento;
	}

	public TpCalculoType getFiltroPorTpCalculo() {
		return filtroPorTpCalculo;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public void setPaginacao(Paginacao<RedirecionamentoPorTipoCalculoMatriculaModelView> paginacao) {
		this.paginacao = paginacao;
	}

	public Paginacao<RedirecionamentoPorTipoCalculoMatriculaModelView> getPaginacao() {
		return paginacao;
	}
}
