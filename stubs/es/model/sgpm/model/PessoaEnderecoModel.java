package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PessoaEnderecoModel {
	private LogEnderecoModel endereco;
	private Integer idPessoaEndereco;
	private PessoaModel pessoa;
	private boolean flagPrincipal;

	public LogEnderecoModel getEndereco() {
		return endereco;
	}

	public Integer getIdPessoaEndereco() {
		return idPessoaEndereco;
	}

	public void setIdPessoaEndereco(Integer idPessoaEndereco) {
		this.idPessoaEndereco = idPessoaEndereco;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setEndereco(LogEnderecoModel endereco) {
		this.endereco = endereco;
	}

	public void setFlagPrincipal(boolean flagPrincipal) {
		this.flagPrincipal = flagPrincipal;
	}
}
