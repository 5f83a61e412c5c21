package es.solbetra.model.pessoa.publica;

public class SrhPessoaPublicaVerbaModel {
	private SrhPessoaPublicaModel pessoaPublica;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
