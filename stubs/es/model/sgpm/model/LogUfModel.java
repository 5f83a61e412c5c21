package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's postal base: a state (LOG_UF), its name and initials.
 */
@Entity
@Table(name = "LOG_UF")
public class LogUfModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idUf;

	private String nome;

	private String sigla;

	public Integer getIdUf() {
		return idUf;
	}

	public void setIdUf(Integer idUf) {
		this.idUf = idUf;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getSigla() {
		return sigla;
	}
}
