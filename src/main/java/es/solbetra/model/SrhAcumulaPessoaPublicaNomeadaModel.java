package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhAcumulaPessoaPublicaNomeadaModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhPessoaPublicaModel pessoaPublicaNomeada;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublicaNomeada(SrhPessoaPublicaModel pessoaPublicaNomeada) {
		this.pessoaPublicaNomeada = pessoaPublicaNomeada;
	}

	public SrhPessoaPublicaModel getPessoaPublicaNomeada() {
		return pessoaPublicaNomeada;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
