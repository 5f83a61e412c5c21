/*
 * Maps SRH_ATO, an act record with a number, an act date, a history text and a validity date.
 * Outside callers can only read those columns, so they come from Hibernate loading the row. Only
 * the id has a setter.
 */
package es.solbetra.model.ato;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ATO database table.
 */
@Entity
@Table(name = "SRH_ATO")
public class SrhAtoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned by Hibernate's increment strategy, starting from the table's maximum id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhAtoModel")
	@GenericGenerator(name = "inc_SrhAtoModel", strategy = "increment")
	private Integer idAto;

	/**
	 * The act number is a string, so it may carry non-digit characters and sorts as text.
	 */
	private String nrAto;

	/**
	 * getDtAto returns this Date object itself, so changing the returned value changes the
	 * entity's state.
	 */
	private Date dtAto;

	private String historico;

	/**
	 * The validity date is held apart from dtAto, so an act can take effect on a different day
	 * from the one it was issued.
	 */
	private Date dataVigencia;

	public String getNrAto() {
		return nrAto;
	}

	public Date getDtAto() {
		return dtAto;
	}

	public String getHistorico() {
		return historico;
	}

	public Date getDataVigencia() {
		return dataVigencia;
	}

	public Integer getIdAto() {
		return idAto;
	}

	public void setIdAto(Integer idAto) {
		this.idAto = idAto;
	}
}
