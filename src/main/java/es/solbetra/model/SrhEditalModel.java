/*
 * Maps SRH_EDITAL rows to an id and a nrEdital string. nrEdital has a getter but no setter, so
 * Hibernate fills it through field access when the row loads.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_EDITAL database table.
 */
@Entity
@Table(name = "SRH_EDITAL")
public class SrhEditalModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEditalModel")
	@GenericGenerator(name = "inc_SrhEditalModel", strategy = "increment")
	private Integer idEdital;

	/**
	 * A String, so any formatting of the number is kept as stored.
	 */
	private String nrEdital;

	public String getNrEdital() {
		return nrEdital;
	}

	public Integer getIdEdital() {
		return idEdital;
	}

	public void setIdEdital(Integer idEdital) {
		this.idEdital = idEdital;
	}
}
