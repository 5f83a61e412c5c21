package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's telephone carrier (SCP55_OPERADORATELEFONE).
 */
@Entity
@Table(name = "SCP55_OPERADORATELEFONE")
public class Scp55OperadoraTelefoneModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idOperadoraTelefone;

	private String nome;

	public Integer getIdOperadoraTelefone() {
		return idOperadoraTelefone;
	}

	public void setIdOperadoraTelefone(Integer idOperadoraTelefone) {
		this.idOperadoraTelefone = idOperadoraTelefone;
	}

	public String getNome() {
		return nome;
	}
}
