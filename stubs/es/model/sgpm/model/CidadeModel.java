package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's city (CIDADE): name and state initials.
 */
@Entity
@Table(name = "CIDADE")
public class CidadeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codCidade;

	private String nome;

	private String uf;

	public Integer getCodCidade() {
		return codCidade;
	}

	public void setCodCidade(Integer codCidade) {
		this.codCidade = codCidade;
	}

	public String getNome() {
		return nome;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}
}
