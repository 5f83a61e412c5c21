package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's civil state (ESTADOCIVIL), by code.
 */
@Entity
@Table(name = "ESTADOCIVIL")
public class EstadoCivilModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codEstadoCivil;

	private String nome;

	public Integer getCodEstadoCivil() {
		return codEstadoCivil;
	}

	public void setCodEstadoCivil(Integer codEstadoCivil) {
		this.codEstadoCivil = codEstadoCivil;
	}

	public String getNome() {
		return nome;
	}
}
