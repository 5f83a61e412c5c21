package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's schooling level (FORMACAO), by code.
 */
@Entity
@Table(name = "FORMACAO")
public class FormacaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codFormacao;

	private String nome;

	public Integer getCodFormacao() {
		return codFormacao;
	}

	public void setCodFormacao(Integer codFormacao) {
		this.codFormacao = codFormacao;
	}

	public String getNome() {
		return nome;
	}
}
