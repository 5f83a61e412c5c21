package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PaisModel {
	private Object nmPais;
	private Object idPais;

	public Object getNmPais() {
		return nmPais;
	}

	public Object getIdPais() {
		return idPais;
	}

	public void setIdPais(Object idPais) {
		this.idPais = idPais;
	}
}
