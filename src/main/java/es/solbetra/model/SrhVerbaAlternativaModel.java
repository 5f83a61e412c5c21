/*
 * Maps SRH_VERBAALTERNATIVA: a numbered, named alternative verba of one entity, with its rubric
 * table, eSocial nature of rubric, IRRF incidence code and its own type. The class acts as a
 * read-side record. Apart from the id, every column is exposed only through getters and gets its
 * value when Hibernate loads the row.
 */
package es.solbetra.model;

import javax.persistence.ManyToOne;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaIrrf;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VERBAALTERNATIVA database table.
 */
@Entity
@Table(name = "SRH_VERBAALTERNATIVA")
public class SrhVerbaAlternativaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment strategy makes Hibernate compute each new key as the table's maximum id plus
	 * one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaAlternativaModel")
	@GenericGenerator(name = "inc_SrhVerbaAlternativaModel", strategy = "increment")
	private Integer idVerbaAlternativa;

	/**
	 * The business number of the alternative verba, kept apart from the surrogate key
	 * idVerbaAlternativa.
	 */
	private Integer nrVerbaAlternativa;

	private String nmVerbaAlternativa;

	private String tabelaRubrica;

	/**
	 * This and the next two enum columns store constant positions. The order of constants in each
	 * of those enums is therefore part of the stored data, and reordering them would change what
	 * saved rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialNaturezaRubrica naturezaRubrica;

	@Enumerated(EnumType.ORDINAL)
	private TpVerbaAlternativaType tpVerbaAlternativa;

	/**
	 * Uses the same EsocialIncidenciaIrrf enum as SrhVerbaModel, so both tables store that enum's
	 * ordinals with the same meaning.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaIrrf codigoIncidenciaIrrf;

	/**
	 * The owning entity, joined by CODENTIDADE and loaded lazily when getEntidade is first used
	 * inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public String getNmVerbaAlternativa() {
		return nmVerbaAlternativa;
	}

	public String getTabelaRubrica() {
		return tabelaRubrica;
	}

	public EsocialNaturezaRubrica getNaturezaRubrica() {
		return naturezaRubrica;
	}

	public TpVerbaAlternativaType getTpVerbaAlternativa() {
		return tpVerbaAlternativa;
	}

	public EsocialIncidenciaIrrf getCodigoIncidenciaIrrf() {
		return codigoIncidenciaIrrf;
	}

	public Integer getIdVerbaAlternativa() {
		return idVerbaAlternativa;
	}

	public void setIdVerbaAlternativa(Integer idVerbaAlternativa) {
		this.idVerbaAlternativa = idVerbaAlternativa;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
