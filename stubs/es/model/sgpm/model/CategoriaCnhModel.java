package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's driving licence category (CATEGORIACNH: A, B…).
 */
@Entity
@Table(name = "CATEGORIACNH")
public class CategoriaCnhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idCategoriaCnh;

	private String nmCategoria;

	public Integer getIdCategoriaCnh() {
		return idCategoriaCnh;
	}

	public String getNmCategoria() {
		return nmCategoria;
	}
}
