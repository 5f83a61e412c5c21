package es.solbetra.model.pessoa;

public class SrhPessoaFisicaImagemModel {
	private SrhPessoaFisicaModel pessoaFisica;
	private Object idPessoaFisicaImagem;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Object getIdPessoaFisicaImagem() {
		return idPessoaFisicaImagem;
	}
}
