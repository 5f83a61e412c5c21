package es.solbetra.controlador.movimentoverbareembolso;

public class MovimentoReembolsoPessoaFisicaModelView {
	private Object cpfNomePessoa;
	private Object codPessoa;

	public Object getCpfNomePessoa() {
		return cpfNomePessoa;
	}

	public Object getCodPessoa() {
		return codPessoa;
	}
}
