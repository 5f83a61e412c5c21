package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55OperadoraTelefoneModel {
	private Object nome;
	private Integer idOperadoraTelefone;

	public Object getNome() {
		return nome;
	}

	public Integer getIdOperadoraTelefone() {
		return idOperadoraTelefone;
	}

	public void setIdOperadoraTelefone(Integer idOperadoraTelefone) {
		this.idOperadoraTelefone = idOperadoraTelefone;
	}
}
