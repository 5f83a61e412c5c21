/*
 * Listing row for a natural person holding the CPF, person code and name, each with a plain getter
 * and setter and no validation, so any field may be null.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

public class PessoaFisicaParaListagemModelView {
	private String cpf;
	private Integer codPessoa;
	private String nome;

	public String getCpf() {
		return cpf;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
}
