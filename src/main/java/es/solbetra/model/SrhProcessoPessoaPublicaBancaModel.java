package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhProcessoPessoaPublicaBancaModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhProcessoPessoaPublicaModel processoPessoaPublica;

	public void setProcessoPessoaPublica(SrhProcessoPessoaPublicaModel processoPessoaPublica) {
		this.processoPessoaPublica = processoPessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
