/*
 * Maps to SRH_CARGOVERBA a link between one SrhCargoModel through IDCARGO and one SrhVerbaModel
 * through IDVERBA, each row pairing a single verba with a single cargo. Both links are lazy and
 * have setters, so a row is built by setting cargo and verba before it is saved.
 */
package es.solbetra.model;

import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CARGOVERBA database table.
 */
@Entity
@Table(name = "SRH_CARGOVERBA")
public class SrhCargoVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCargoVerbaModel")
	@GenericGenerator(name = "inc_SrhCargoVerbaModel", strategy = "increment")
	private Integer idCargoVerba;

	/**
	 * Lazy: getVerba returns a proxy that loads the verba on first access within the session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	public Integer getIdCargoVerba() {
		return idCargoVerba;
	}

	public void setIdCargoVerba(Integer idCargoVerba) {
		this.idCargoVerba = idCargoVerba;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}
}
