package es.model.web.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Stand-in for the web framework's calendar (WEB_CALENDARIO): the holidays of an entity, one day
 * each.
 */
@Entity
@Table(name = "WEB_CALENDARIO")
public class WebCalendarioModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idCalendario;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@Temporal(TemporalType.DATE)
	private Date dtCalendario;

	public Date getDtCalendario() {
		return dtCalendario;
	}

	public void setDtCalendario(Date dtCalendario) {
		this.dtCalendario = dtCalendario;
	}
}
