package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55TipoEmailModel {
	private Object tipoEmail;
	private Object idTipoEmail;

	public Object getTipoEmail() {
		return tipoEmail;
	}

	public Object getIdTipoEmail() {
		return idTipoEmail;
	}

	public void setIdTipoEmail(Object idTipoEmail) {
		this.idTipoEmail = idTipoEmail;
	}
}
