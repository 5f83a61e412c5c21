package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55TipoTelefoneModel {
	private Scp55TipoTelefoneModel tipoTelefone;
	private Integer idTipoTelefone;

	public Scp55TipoTelefoneModel getTipoTelefone() {
		return tipoTelefone;
	}

	public Integer getIdTipoTelefone() {
		return idTipoTelefone;
	}

	public void setIdTipoTelefone(Integer idTipoTelefone) {
		this.idTipoTelefone = idTipoTelefone;
	}

	public Object toUpperCase() {
		throw new UnsupportedOperationException("GAP");
	}
}
