package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's kind of telephone (SCP55_TIPOTELEFONE: RESIDENCIAL,
 * CELULAR…), by its name.
 */
@Entity
@Table(name = "SCP55_TIPOTELEFONE")
public class Scp55TipoTelefoneModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idTipoTelefone;

	private String tipoTelefone;

	public Integer getIdTipoTelefone() {
		return idTipoTelefone;
	}

	public void setIdTipoTelefone(Integer idTipoTelefone) {
		this.idTipoTelefone = idTipoTelefone;
	}

	public String getTipoTelefone() {
		return tipoTelefone;
	}
}
