package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's kind of e-mail (SCP55_TIPOEMAIL: personal, work…).
 */
@Entity
@Table(name = "SCP55_TIPOEMAIL")
public class Scp55TipoEmailModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idTipoEmail;

	private String tipoEmail;

	public Integer getIdTipoEmail() {
		return idTipoEmail;
	}

	public void setIdTipoEmail(Integer idTipoEmail) {
		this.idTipoEmail = idTipoEmail;
	}

	public String getTipoEmail() {
		return tipoEmail;
	}
}
