package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LogEnderecoModel {
	private Integer idEndereco;
	private LogTipoEnderecoModel tipoEndereco;
	private LogLocalidadeModel localidade;
	private LogBairroModel bairro;
	private Object endereco;
	private Object numero;
	private Object complemento;
	private Object cep;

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

	public Object getEndereco() {
		return endereco;
	}

	public Object getNumero() {
		return numero;
	}

	public Object getComplemento() {
		return complemento;
	}

	public Object getCep() {
		return cep;
	}

	public void setCep(Object cep) {
		this.cep = cep;
	}

	public void setEndereco(Object endereco) {
		this.endereco = endereco;
	}

	public void setNumero(Object numero) {
		this.numero = numero;
	}

	public void setComplemento(Object complemento) {
		this.complemento = complemento;
	}
}
