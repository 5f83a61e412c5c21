/*
 * Records an automatic-enrolment setup for an entity as a JPA entity on
 * SRH_REGIMEPREVIDENCIACOMPLEMENTARMAG. The setup holds a start date for automatic enrolment, a
 * percentage limit, the owning entity and the SrhCompetenciaModel its validity starts in. Both
 * links are lazy; entidade and competenciaInicioVigencia have no getters here. Only the id has a
 * setter.
 */
package es.solbetra.model.rpcmag;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REGIMEPREVIDENCIACOMPLEMENTARMAG database table.
 */
@Entity
@Table(name = "SRH_REGIMEPREVIDENCIACOMPLEMENTARMAG")
public class SrhRegimePrevidenciaComplementarMagModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRegimePrevidenciaComplementarMagModel")
	@GenericGenerator(name = "inc_SrhRegimePrevidenciaComplementarMagModel", strategy = "increment")
	private Integer idRegimePrevidenciaComplementarMag;

	/**
	 * This is a plain date, while the validity start below is a link to a competence row, so the
	 * two are compared by different means.
	 */
	private Date dtInicioAdesaoAutomatica;

	/**
	 * BigDecimal keeps the limit exact. This class does not fix whether the value is a fraction or
	 * a whole percentage.
	 */
	private BigDecimal percentualLimite;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIOVIGENCIA")
	private SrhCompetenciaModel competenciaInicioVigencia;

	public Date getDtInicioAdesaoAutomatica() {
		return dtInicioAdesaoAutomatica;
	}

	public BigDecimal getPercentualLimite() {
		return percentualLimite;
	}

	public Integer getIdRegimePrevidenciaComplementarMag() {
		return idRegimePrevidenciaComplementarMag;
	}

	public void setIdRegimePrevidenciaComplementarMag(Integer idRegimePrevidenciaComplementarMag) {
		this.idRegimePrevidenciaComplementarMag = idRegimePrevidenciaComplementarMag;
	}
}
