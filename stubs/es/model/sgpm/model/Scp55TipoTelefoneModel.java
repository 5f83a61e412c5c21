package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55TipoTelefoneModel {
	private Scp55TipoTelefoneModel tipoTelefone;
	private Object idTipoTelefone;

	public Scp55TipoTelefoneModel getTipoTelefone() {
		return tipoTelefone;
	}

	public Object getIdTipoTelefone() {
		return idTipoTelefone;
	}

	public void setIdTipoTelefone(Object idTipoTelefone) {
		this.idTipoTelefone = idTipoTelefone;
	}

	public Object toUpperCase() {
		throw new UnsupportedOperationException("GAP");
	}
}
