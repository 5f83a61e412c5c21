package es.model.wse.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the web services portal's role (WSE_PAPEL) an operator can be given.
 */
@Entity
@Table(name = "WSE_PAPEL")
public class WsePapelModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPapel;

	private String nmPapel;

	/** The portal system the role belongs to (ESPORTAL, RHRECAD, RHSERVIDOR). */
	private String sgSistema;

	public Integer getIdPapel() {
		return idPapel;
	}

	public String getNmPapel() {
		return nmPapel;
	}

	public String getSgSistema() {
		return sgSistema;
	}
}
