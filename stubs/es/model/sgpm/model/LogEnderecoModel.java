package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's postal base: an address (LOG_ENDERECO), its street, number,
 * district, town and postal code. The id is given by the caller (the next after the greatest).
 */
@Entity
@Table(name = "LOG_ENDERECO")
public class LogEnderecoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idEndereco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOENDERECO")
	private LogTipoEnderecoModel tipoEndereco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOCALIDADE")
	private LogLocalidadeModel localidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDBAIRRO")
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

	public LogTipoEnderecoModel getTipoEndereco() {
		return tipoEndereco;
	}

	public void setTipoEndereco(LogTipoEnderecoModel tipoEndereco) {
		this.tipoEndereco = tipoEndereco;
	}

	public LogLocalidadeModel getLocalidade() {
		return localidade;
	}

	public void setLocalidade(LogLocalidadeModel localidade) {
		this.localidade = localidade;
	}

	public LogBairroModel getBairro() {
		return bairro;
	}

	public void setBairro(LogBairroModel bairro) {
		this.bairro = bairro;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}
}
