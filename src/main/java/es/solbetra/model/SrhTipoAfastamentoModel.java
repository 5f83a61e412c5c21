/*
 * Maps SRH_TIPOAFASTAMENTO rows, a catalog of absence types per entidade. Each row has a number
 * and name, a raw integer tpAfastamento next to the enum tipoAfastamentoType, a remuneration type,
 * three Boolean flags, a day limit and a lazy link to an eSocial table row. Apart from the id, the
 * class exposes only getters, so values arrive from the database through field access.
 * getDescricaoTpAfastamento builds a display label from the number and the name.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.SrhEsocialTabela18Model;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpRemuneracaoAfastamentoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_TIPOAFASTAMENTO database table.
 */
@Entity
@Table(name = "SRH_TIPOAFASTAMENTO")
public class SrhTipoAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: the id is assigned on persist from an in-memory counter.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTipoAfastamentoModel")
	@GenericGenerator(name = "inc_SrhTipoAfastamentoModel", strategy = "increment")
	private Integer idTipoAfastamento;

	/**
	 * A plain Integer column kept beside the enum tipoAfastamentoType. Nothing in this class keeps
	 * the two values consistent.
	 */
	private Integer tpAfastamento;

	/**
	 * Stored by ordinal: the order of TpRemuneracaoAfastamentoType constants must not change once
	 * rows exist.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpRemuneracaoAfastamentoType tipoRemuneracao;

	private Integer nrTipoAfastamento;

	/**
	 * Also stored by ordinal, so TpAfastamentoType constants may only be appended at the end.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpAfastamentoType tipoAfastamentoType;

	/**
	 * The three flags are Boolean wrappers. A null column stays null, and using the getter
	 * directly in an if condition then throws NullPointerException.
	 */
	private Boolean descontarAts;

	private Integer limiteDiasAdicionalTempoServico;

	private Boolean ehPeriodoPagoNoDecimoTerceiro;

	private Boolean descontarAvosFerias;

	private String nmTipoAfastamento;

	/**
	 * Lazy link on IDESOCIALTABELA18, loaded only on first access in a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDESOCIALTABELA18")
	private SrhEsocialTabela18Model esocialTabela18;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getTpAfastamento() {
		return tpAfastamento;
	}

	public TpRemuneracaoAfastamentoType getTipoRemuneracao() {
		return tipoRemuneracao;
	}

	public Integer getNrTipoAfastamento() {
		return nrTipoAfastamento;
	}

	public TpAfastamentoType getTipoAfastamentoType() {
		return tipoAfastamentoType;
	}

	public Boolean getDescontarAts() {
		return descontarAts;
	}

	public Integer getLimiteDiasAdicionalTempoServico() {
		return limiteDiasAdicionalTempoServico;
	}

	public Boolean getEhPeriodoPagoNoDecimoTerceiro() {
		return ehPeriodoPagoNoDecimoTerceiro;
	}

	public Boolean getDescontarAvosFerias() {
		return descontarAvosFerias;
	}

	public String getNmTipoAfastamento() {
		return nmTipoAfastamento;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	/** "12 - Licença médica": the number and the name of the type. */
	public String getDescricaoTpAfastamento() {
		// Concatenation turns a null part into the text "null". For example, a row with no number
		// and name Férias gives "null - Férias". No trimming is applied.
		return nrTipoAfastamento + " - " + nmTipoAfastamento;
	}

	public SrhEsocialTabela18Model getEsocialTabela18() {
		return esocialTabela18;
	}

	public void setIdTipoAfastamento(Integer idTipoAfastamento) {
		this.idTipoAfastamento = idTipoAfastamento;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
