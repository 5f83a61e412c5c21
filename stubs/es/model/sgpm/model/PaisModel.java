package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's country (PAIS).
 */
@Entity
@Table(name = "PAIS")
public class PaisModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPais;

	private String nmPais;

	public Integer getIdPais() {
		return idPais;
	}

	public void setIdPais(Integer idPais) {
		this.idPais = idPais;
	}

	public String getNmPais() {
		return nmPais;
	}
}
