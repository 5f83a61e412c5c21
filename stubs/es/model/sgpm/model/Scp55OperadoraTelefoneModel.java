package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55OperadoraTelefoneModel {
	private Object nome;
	private Object idOperadoraTelefone;

	public Object getNome() {
		return nome;
	}

	public Object getIdOperadoraTelefone() {
		return idOperadoraTelefone;
	}

	public void setIdOperadoraTelefone(Object idOperadoraTelefone) {
		this.idOperadoraTelefone = idOperadoraTelefone;
	}
}
