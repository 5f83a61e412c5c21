package es.solbetra.controlador.relatorio.fichafuncional;

import es.brucutu.front.seletor.SeletorGenerico;

public class FichaFuncionalParametros {
	private Integer nrAno;
	private Integer nrMes;
	private boolean deveFiltrarPorSituacao;
	private boolean filtrarPessoasPublicaAtivas;
	private boolean filtrarPessoasPublicaNaoAtivas;
	private Object matricula;
	private Integer codigoLocal;
	private Object tipoPessoa;
	private Object codOrgao;
	private Object idPessoaPublica;
	private Object idUnidade;
	private SeletorGenerico seletorLista;

	public Integer getNrAno() {
		return nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public boolean isDeveFiltrarPorSituacao() {
		return deveFiltrarPorSituacao;
	}

	public boolean isFiltrarPessoasPublicaAtivas() {
		return filtrarPessoasPublicaAtivas;
	}

	public boolean isFiltrarPessoasPublicaNaoAtivas() {
		return filtrarPessoasPublicaNaoAtivas;
	}

	public Object getMatricula() {
		return matricula;
	}

	public Integer getCodigoLocal() {
		return codigoLocal;
	}

	public Object getTipoPessoa() {
		return tipoPessoa;
	}

	public Object getCodOrgao() {
		return codOrgao;
	}

	public Object getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getIdUnidade() {
		return idUnidade;
	}

	public SeletorGenerico getSeletorLista() {
		return seletorLista;
	}
}
