package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AGRUPADOR database table: a numbered group of verbas (an
 * incidence the calculation looks up by its number).
 */
@Entity
@Table(name = "SRH_AGRUPADOR")
public class SrhAgrupadorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAgrupadorModel")
	@GenericGenerator(name = "inc_SrhAgrupadorModel", strategy = "increment")
	private Integer idAgrupador;

	/**
	 * The number the calculation refers to, independent of idAgrupador, which only the increment
	 * generator assigns.
	 */
	private Integer nrAgrupador;

	public Integer getIdAgrupador() {
		return idAgrupador;
	}

	public Integer getNrAgrupador() {
		return nrAgrupador;
	}
}
