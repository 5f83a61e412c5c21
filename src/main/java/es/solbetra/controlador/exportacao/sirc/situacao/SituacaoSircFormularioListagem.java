package es.solbetra.controlador.exportacao.sirc.situacao;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;

public class SituacaoSircFormularioListagem {
	private Object matricula;
	private Object nome;
	private Object tpPessoaPublicaType;
	private Competencia competenciaConsulta;
	private Paginacao paginacao;

	public void setCompetenciaConsulta(Competencia competenciaConsulta) {
		this.competenciaConsulta = competenciaConsulta;
	}

	public Object getMatricula() {
		return matricula;
	}

	public Object getNome() {
		return nome;
	}

	public Object getTpPessoaPublicaType() {
		return tpPessoaPublicaType;
	}

	public Competencia getCompetenciaConsulta() {
		return competenciaConsulta;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
