/*
 * Maps a row of SRH_PROVISAOVERBANAOCALCULAR, pairing a verba with a provision configuration. It
 * uses the same two join columns as SrhProvisaoVerbaModel but has no provision type. Field access
 * lets Hibernate fill provisaoConfig without any accessor.
 */
package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PROVISAOVERBANAOCALCULAR database table.
 */
@Entity
@Table(name = "SRH_PROVISAOVERBANAOCALCULAR")
public class SrhProvisaoVerbaNaoCalcularModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: the next id comes from an in-memory counter seeded with the table's
	 * maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhProvisaoVerbaNaoCalcularModel")
	@GenericGenerator(name = "inc_SrhProvisaoVerbaNaoCalcularModel", strategy = "increment")
	private Integer idProvisaoVerbaNaoCalcular;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Both associations are lazy proxies and can only be resolved inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROVISAOCONFIGEXERCICIO")
	private SrhProvisaoConfigExercicioModel provisaoConfig;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Integer getIdProvisaoVerbaNaoCalcular() {
		return idProvisaoVerbaNaoCalcular;
	}

	public void setIdProvisaoVerbaNaoCalcular(Integer idProvisaoVerbaNaoCalcular) {
		this.idProvisaoVerbaNaoCalcular = idProvisaoVerbaNaoCalcular;
	}
}
