package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class CategoriaCnhModel {
	private Integer idCategoriaCnh;
	private String nmCategoria;

	public Integer getIdCategoriaCnh() {
		return idCategoriaCnh;
	}

	public String getNmCategoria() {
		return nmCategoria;
	}
}
