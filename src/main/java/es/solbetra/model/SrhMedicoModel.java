/*
 * Maps SRH_MEDICO holding only its key; no other column is mapped in this class.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MEDICO database table.
 */
@Entity
@Table(name = "SRH_MEDICO")
public class SrhMedicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: Hibernate takes the highest stored idMedico and counts up in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhMedicoModel")
	@GenericGenerator(name = "inc_SrhMedicoModel", strategy = "increment")
	private Integer idMedico;

	public Integer getIdMedico() {
		return idMedico;
	}

	public void setIdMedico(Integer idMedico) {
		this.idMedico = idMedico;
	}
}
