/*
 * Filter values and the current page of the redirect listing. Every field starts null, so an unset
 * filter arrives as null. The paginacao stays null until it is set, and then carries the view
 * models of one page.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.front.paginacao.Paginacao;

/**
 * Filtros da listagem de redirecionamentos por verba e funcional programática: número da verba,
 * exercício e projeto/atividade (de ou para), com a página dos registros.
 */
public class RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario {
	private Integer filtroVerba;
	private Integer exercicio;
	/**
	 * Numeric id and text identification of the projeto/atividade are set independently; nothing
	 * here keeps the two consistent.
	 */
	private Integer idProjetoAtividade;
	private String identificaoProjetoAtividade;
	/**
	 * Typed to the same view model the edit screen uses, so listed rows and the edited record
	 * share one shape.
	 */
	private Paginacao<RedirecionamentoPorVerbaFuncionalProgramaticaModelView> paginacao;

	public Integer getFiltroVerba() {
		return filtroVerba;
	}

	public void setFiltroVerba(Integer filtroVerba) {
		this.filtroVerba = filtroVerba;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public void setIdProjetoAtividade(Integer idProjetoAtividade) {
		this.idProjetoAtividade = idProjetoAtividade;
	}

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	public void setIdentificaoProjetoAtividade(String identificaoProjetoAtividade) {
		this.identificaoProjetoAtividade = identificaoProjetoAtividade;
	}

	public Paginacao<RedirecionamentoPorVerbaFuncionalProgramaticaModelView> getPaginacao() {
		return paginacao;
	}

	public void setPaginacao(Paginacao<RedirecionamentoPorVerbaFuncionalProgramaticaModelView> paginacao) {
		this.paginacao = paginacao;
	}
}
