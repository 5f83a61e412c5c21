package es.solbetra.model.pessoa;

public class SrhPessoaJuridicaModel {
	private Integer codPessoa;
	private String nome;
	private String cpfOuCnpjFormatado;
	private String cnpj;

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public String getCpfOuCnpjFormatado() {
		return cpfOuCnpjFormatado;
	}

	public String getCnpj() {
		return cnpj;
	}
}
