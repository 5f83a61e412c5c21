/*
 * Pairs a person code with one combined CPF-and-name label.
 */
package es.solbetra.controlador.movimentoverbareembolso;

public class MovimentoReembolsoPessoaFisicaModelView {
	private String cpfNomePessoa;
	private Integer codPessoa;

	public MovimentoReembolsoPessoaFisicaModelView(Integer codPessoa, String cpf, String nome) {
		this.codPessoa = codPessoa;
		// Null parts print as the text null, e.g. a null cpf gives "null - " followed by the name.
		this.cpfNomePessoa = cpf + " - " + nome;
	}

	public String getCpfNomePessoa() {
		return cpfNomePessoa;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
