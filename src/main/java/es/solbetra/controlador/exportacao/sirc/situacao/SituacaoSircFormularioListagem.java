/*
 * Backs the SIRC situation listing form. It holds the filters (registration, name, public-person
 * type and consultation competence) and the page of RegistroVO rows found for them.
 */
package es.solbetra.controlador.exportacao.sirc.situacao;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.RegistroVO;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.List;

public class SituacaoSircFormularioListagem {
	private Integer matricula;
	private String nome;
	private TipoPessoaPublicaType tpPessoaPublicaType;
	/**
	 * This starts as an empty Competencia, so the getter returns an object until
	 * setCompetenciaConsulta is called with null.
	 */
	private Competencia competenciaConsulta = new Competencia();
	/**
	 * This stays null until setPaginacao receives a page of results.
	 */
	private Paginacao<RegistroVO> paginacao;

	public void setCompetenciaConsulta(Competencia competenciaConsulta) {
		this.competenciaConsulta = competenciaConsulta;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public TipoPessoaPublicaType getTpPessoaPublicaType() {
		return tpPessoaPublicaType;
	}

	public void setTpPessoaPublicaType(TipoPessoaPublicaType tpPessoaPublicaType) {
		this.tpPessoaPublicaType = tpPessoaPublicaType;
	}

	public Competencia getCompetenciaConsulta() {
		return competenciaConsulta;
	}

	public Paginacao<RegistroVO> getPaginacao() {
		return paginacao;
	}

	public void setPaginacao(Paginacao<RegistroVO> paginacao) {
		this.paginacao = paginacao;
	}

	/**
	 * The options are fetched from the enum on each call and are not stored in the form.
	 */
	public List<OpcaoParaSelect> getOpcoesTpPessoaPublica() {
		return TipoPessoaPublicaType.getOpcoesOrdenandoSemNaoEnumerado();
	}
}
