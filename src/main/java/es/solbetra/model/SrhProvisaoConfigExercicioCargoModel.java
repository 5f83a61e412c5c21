/*
 * A join row that links one SrhCargoModel to one SrhProvisaoConfigExercicioModel, one row per
 * cargo in a configuration. @Id sits on a field, so Hibernate reads and writes cargo and
 * provisaoConfig directly. They are filled from the row even though neither has a setter and
 * provisaoConfig has no getter.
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
 * The persistent class for the SRH_PROVISAOCONFIGEXERCICIOCARGO database table.
 */
@Entity
@Table(name = "SRH_PROVISAOCONFIGEXERCICIOCARGO")
public class SrhProvisaoConfigExercicioCargoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhProvisaoConfigExercicioCargoModel")
	@GenericGenerator(name = "inc_SrhProvisaoConfigExercicioCargoModel", strategy = "increment")
	private Integer idProvisaoConfigExercicioCargo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	/**
	 * This is the owning side of the parent's provisaoConfigCargos set, which is built from the
	 * IDPROVISAOCONFIGEXERCICIO values in these rows.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROVISAOCONFIGEXERCICIO")
	private SrhProvisaoConfigExercicioModel provisaoConfig;

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public Integer getIdProvisaoConfigExercicioCargo() {
		return idProvisaoConfigExercicioCargo;
	}

	public void setIdProvisaoConfigExercicioCargo(Integer idProvisaoConfigExercicioCargo) {
		this.idProvisaoConfigExercicioCargo = idProvisaoConfigExercicioCargo;
	}
}
