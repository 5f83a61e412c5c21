package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class SrhProcessoPessoaPublicaModel {
	private SrhProcessoModel processo;
	private SrhPessoaPublicaModel pessoaPublica;
	private List<SrhProcessoPessoaPublicaBancaModel> listaProcessoPessoaPublicaBanca;
	private Integer idProcessoPessoaPublica;

	public void setProcesso(SrhProcessoModel processo) {
		this.processo = processo;
	}

	public SrhProcessoModel getProcesso() {
		return processo;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public List<SrhProcessoPessoaPublicaBancaModel> getListaProcessoPessoaPublicaBanca() {
		return listaProcessoPessoaPublicaBanca;
	}

	public void setListaProcessoPessoaPublicaBanca(List<SrhProcessoPessoaPublicaBancaModel> listaProcessoPessoaPublicaBanca) {
		this.listaProcessoPessoaPublicaBanca = listaProcessoPessoaPublicaBanca;
	}

	public void setIdProcessoPessoaPublica(Integer idProcessoPessoaPublica) {
		this.idProcessoPessoaPublica = idProcessoPessoaPublica;
	}
}
