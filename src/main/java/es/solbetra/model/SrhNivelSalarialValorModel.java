/*
 * Maps SRH_NIVELSALARIALVALOR, one dated value in the history of a SrhNivelSalarialModel, and
 * implements HistoricoDeAlteracao. The level keeps these rows ordered by dataDeAlteracao and takes
 * the latest one changed on or before a given day as the value in force.
 */
package es.solbetra.model;

import es.solbetra.model.interfaces.HistoricoDeAlteracao;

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
 * The persistent class for the SRH_NIVELSALARIALVALOR database table.
 */
@Entity
@Table(name = "SRH_NIVELSALARIALVALOR")
public class SrhNivelSalarialValorModel extends BaseSrhModel implements Serializable, HistoricoDeAlteracao {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhNivelSalarialValorModel")
	@GenericGenerator(name = "inc_SrhNivelSalarialValorModel", strategy = "increment")
	private Integer idNivelSalarialValor;

	/**
	 * A row with a null date is skipped by the level's lookup, so it is never the value in force.
	 */
	private Date dataDeAlteracao;

	/**
	 * BigDecimal keeps exact decimals; the level converts it to double only to format it for
	 * display.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIAL")
	private SrhNivelSalarialModel nivelSalarial;

	public Integer getIdNivelSalarialValor() {
		return idNivelSalarialValor;
	}

	public Date getDataDeAlteracao() {
		return dataDeAlteracao;
	}

	public void setIdNivelSalarialValor(Integer idNivelSalarialValor) {
		this.idNivelSalarialValor = idNivelSalarialValor;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
