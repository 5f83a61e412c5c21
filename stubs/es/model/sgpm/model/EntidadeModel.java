package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's entity (the public body whose payroll is kept).
 */
@Entity
@Table(name = "ENTIDADE")
public class EntidadeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codEntidade;

	private String nome;

	private String cnpj;

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCnpj() {
		return cnpj;
	}
}
