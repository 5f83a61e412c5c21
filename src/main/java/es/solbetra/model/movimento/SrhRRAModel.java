package es.solbetra.model.movimento;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhRRAModel {
	private SrhPessoaPublicaModel pessoaPublica;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
