/*
 * JPA entity for one row of SRH_CALCULORPA, tying an SrhAutonomoRpaModel to a competencia and an
 * entidade. SrhItemCalculoRpaModel rows point back to it through IDCALCULORPA. This entity has no
 * item collection, so items are found from their side.
 */
package es.solbetra.model.calculorpa;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhAutonomoRpaModel;
import es.solbetra.model.SrhCompetenciaModel;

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
 * The persistent class for the SRH_CALCULORPA database table.
 */
@Entity
@Table(name = "SRH_CALCULORPA")
public class SrhCalculoRpaModel extends BaseSrhModel implements Serializable {
	/**
	 * Fixed serialVersionUID, so serialized instances stay readable as long as it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted in memory from the table's highest value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCalculoRpaModel")
	@GenericGenerator(name = "inc_SrhCalculoRpaModel", strategy = "increment")
	private Integer idCalculoRpa;

	/**
	 * Lazy, like the other links; read them while the loading session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAUTONOMORPA")
	private SrhAutonomoRpaModel autonomoRpa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhAutonomoRpaModel getAutonomoRpa() {
		return autonomoRpa;
	}

	public Integer getIdCalculoRpa() {
		return idCalculoRpa;
	}

	public void setIdCalculoRpa(Integer idCalculoRpa) {
		this.idCalculoRpa = idCalculoRpa;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
