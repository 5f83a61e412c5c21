/*
 * Plain holder of the ficha funcional filters. It has no logic, and every getter returns exactly
 * what its setter stored.
 */
package es.solbetra.controlador.relatorio.fichafuncional;

import es.brucutu.front.seletor.SeletorGenerico;
import es.solbetra.types.TipoPessoaPublicaType;

/**
 * Filtros da ficha funcional: competência, situação (ativos/não ativos), matrícula ou pessoa,
 * tipo de pessoa, órgão, unidade, local e a lista de seções escolhidas.
 */
public class FichaFuncionalParametros {
	private Integer nrAno;
	private Integer nrMes;
	/**
	 * All three flags are primitives that default to false and never read as null. Nothing here
	 * keeps them consistent with each other, so a caller decides how deveFiltrarPorSituacao
	 * combines with the other two.
	 */
	private boolean deveFiltrarPorSituacao;
	private boolean filtrarPessoasPublicaAtivas;
	private boolean filtrarPessoasPublicaNaoAtivas;
	/**
	 * Integer fields default to null, which a caller can test to tell whether a filter was given.
	 */
	private Integer matricula;
	private Integer codigoLocal;
	private TipoPessoaPublicaType tipoPessoa;
	private Integer codOrgao;
	private Integer idPessoaPublica;
	private Integer idUnidade;
	/**
	 * Null until set; unlike the other fields, it holds a selection component rather than a value.
	 */
	private SeletorGenerico seletorLista;

	public Integer getNrAno() {
		return nrAno;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public boolean isDeveFiltrarPorSituacao() {
		return deveFiltrarPorSituacao;
	}

	public void setDeveFiltrarPorSituacao(boolean deveFiltrarPorSituacao) {
		this.deveFiltrarPorSituacao = deveFiltrarPorSituacao;
	}

	public boolean isFiltrarPessoasPublicaAtivas() {
		return filtrarPessoasPublicaAtivas;
	}

	public void setFiltrarPessoasPublicaAtivas(boolean filtrarPessoasPublicaAtivas) {
		this.filtrarPessoasPublicaAtivas = filtrarPessoasPublicaAtivas;
	}

	public boolean isFiltrarPessoasPublicaNaoAtivas() {
		return filtrarPessoasPublicaNaoAtivas;
	}

	public void setFiltrarPessoasPublicaNaoAtivas(boolean filtrarPessoasPublicaNaoAtivas) {
		this.filtrarPessoasPublicaNaoAtivas = filtrarPessoasPublicaNaoAtivas;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public Integer getCodigoLocal() {
		return codigoLocal;
	}

	public void setCodigoLocal(Integer codigoLocal) {
		this.codigoLocal = codigoLocal;
	}

	public TipoPessoaPublicaType getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(TipoPessoaPublicaType tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public Integer getCodOrgao() {
		return codOrgao;
	}

	public void setCodOrgao(Integer codOrgao) {
		this.codOrgao = codOrgao;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public Integer getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(Integer idUnidade) {
		this.idUnidade = idUnidade;
	}

	public SeletorGenerico getSeletorLista() {
		return seletorLista;
	}

	public void setSeletorLista(SeletorGenerico seletorLista) {
		this.seletorLista = seletorLista;
	}
}
