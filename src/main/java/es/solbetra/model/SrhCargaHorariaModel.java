/*
 * Maps a workload of an entidade to SRH_CARGAHORARIA, given per day, per week and per month as
 * BigDecimal values. Cargos point at it through IDCARGAHORARIA, and dated values in
 * SrhCargaHorariaValorModel point at it too. Nothing here ties the three figures to one another or
 * offers setters for them, so they are read as stored.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CARGAHORARIA database table.
 */
@Entity
@Table(name = "SRH_CARGAHORARIA")
public class SrhCargaHorariaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCargaHorariaModel")
	@GenericGenerator(name = "inc_SrhCargaHorariaModel", strategy = "increment")
	private Integer idCargaHoraria;

	/**
	 * Each figure is read on its own; changing one in the table does not recompute the others.
	 */
	private BigDecimal cargaHorariaDiaria;

	private BigDecimal nrCargaSemanal;

	private BigDecimal nrCargaMensal;

	/**
	 * CODENTIDADE scopes the workload to one entidade; the link is lazy and read only through
	 * getEntidade.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public BigDecimal getCargaHorariaDiaria() {
		return cargaHorariaDiaria;
	}

	public BigDecimal getNrCargaSemanal() {
		return nrCargaSemanal;
	}

	public BigDecimal getNrCargaMensal() {
		return nrCargaMensal;
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public void setIdCargaHoraria(Integer idCargaHoraria) {
		this.idCargaHoraria = idCargaHoraria;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
