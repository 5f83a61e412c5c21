package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's bank (BANCO), by its clearing code.
 */
@Entity
@Table(name = "BANCO")
public class BancoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codBanco;

	private String nome;

	private String razaoSocial;

	private String digito;

	private String cnpj;

	public Integer getCodBanco() {
		return codBanco;
	}

	public void setCodBanco(Integer codBanco) {
		this.codBanco = codBanco;
	}

	public String getNome() {
		return nome;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public String getDigito() {
		return digito;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
}
