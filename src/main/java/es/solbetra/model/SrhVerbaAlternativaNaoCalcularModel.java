package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhVerbaAlternativaNaoCalcularModel {
	private SrhVerbaAlternativaModel verbaAlternativa;
	private SrhPessoaPublicaModel pessoaPublica;

	public void setVerbaAlternativa(SrhVerbaAlternativaModel verbaAlternativa) {
		this.verbaAlternativa = verbaAlternativa;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
