package es.solbetra.controlador.movimentoverbacoparticipacao;

public class MovimentoCoparticipacaoPessoaFisicaModelView {
	private Object cpfNomePessoa;
	private Object codPessoa;
	private Object tipoPessoa;
	private String cpf;

	public Object getCpfNomePessoa() {
		return cpfNomePessoa;
	}

	public Object getCodPessoa() {
		return codPessoa;
	}

	public Object getTipoPessoa() {
		return tipoPessoa;
	}

	public String getCpf() {
		return cpf;
	}
}
