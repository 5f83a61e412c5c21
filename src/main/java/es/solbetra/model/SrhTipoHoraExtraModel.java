/*
 * Maps SRH_TIPOHORAEXTRA rows: overtime types for an entidade, each with a code, a name and a
 * percentage. percentual and entidade have setters. codigo and nome are only read, filled through
 * field access when Hibernate loads the row.
 */
package es.solbetra.model;

import javax.persistence.ManyToOne;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import es.model.sgpm.model.EntidadeModel;
import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import java.math.BigDecimal;

/**
 * The persistent class for the SRH_TIPOHORAEXTRA database table.
 */
@Entity
@Table(name = "SRH_TIPOHORAEXTRA")
public class SrhTipoHoraExtraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: the id is assigned on persist from an in-memory counter.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTipoHoraExtraModel")
	@GenericGenerator(name = "inc_SrhTipoHoraExtraModel", strategy = "increment")
	private Integer idTipoHoraExtra;

	/**
	 * A separate column from the generated idTipoHoraExtra. The two are not tied together in this
	 * class.
	 */
	private Integer codigo;

	private String nome;

	// acréscimo sobre a hora normal (50 para 50%)
	private BigDecimal percentual;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdTipoHoraExtra() {
		return idTipoHoraExtra;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdTipoHoraExtra(Integer idTipoHoraExtra) {
		this.idTipoHoraExtra = idTipoHoraExtra;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	/**
	 * No range or null check: any BigDecimal, negatives included, is stored as given.
	 */
	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	/**
	 * Replaces the lazy entity reference. The new CODENTIDADE is written at flush.
	 */
	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
