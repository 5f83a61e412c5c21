package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LogEnderecoModel {
	private Integer idEndereco;
	private LogTipoEnderecoModel tipoEndereco;
	private LogLocalidadeModel localidade;
	private LogBairroModel bairro;
	private String endereco;
	private String numero;
	private String complemento;
	private String cep;

	public Integer getIdEndereco() {
		return idEndereco;
	}

	public void setIdEndereco(Integer idEndereco) {
		this.idEndereco = idEndereco;
	}

	public void setTipoEndereco(LogTipoEnderecoModel tipoEndereco) {
		this.tipoEndereco = tipoEndereco;
	}

	public LogTipoEnderecoModel getTipoEndereco() {
		return tipoEndereco;
	}

	public void setLocalidade(LogLocalidadeModel localidade) {
		this.localidade = localidade;
	}

	public LogLocalidadeModel getLocalidade() {
		return localidade;
	}

	public void setBairro(LogBairroModel bairro) {
		this.bairro = bairro;
	}

	public LogBairroModel getBairro() {
		return bairro;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getNumero() {
		return numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}
}
