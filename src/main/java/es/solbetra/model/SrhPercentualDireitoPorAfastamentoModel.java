/*
 * Maps one row of a table that, for an entidade and a tipo de afastamento, gives the percentual
 * kept over a range of days from nrDiasInicio to nrDiasFim. Both associations are lazy, so
 * entidade and tipoAfastamento are read from the database on first access and need an open
 * Hibernate session at that moment. The class only holds and exposes values. Picking the row whose
 * day range fits a given absence is left to its callers.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import java.math.BigDecimal;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PERCENTUALDIREITOPORAFASTAMENTO database table.
 */
@Entity
@Table(name = "SRH_PERCENTUALDIREITOPORAFASTAMENTO")
public class SrhPercentualDireitoPorAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this id on insert with one more than the largest value
	 * already in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPercentualDireitoPorAfastamentoModel")
	@GenericGenerator(name = "inc_SrhPercentualDireitoPorAfastamentoModel", strategy = "increment")
	private Integer idPercentualDireitoPorAfastamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;

	/**
	 * The start and end of the day range are boxed Integers, so either may be null, and no order
	 * between them is enforced here.
	 */
	private Integer nrDiasInicio;

	private Integer nrDiasFim;

	// percentual da remuneração mantido no período (100 para integral)
	private BigDecimal percentual;

	public Integer getIdPercentualDireitoPorAfastamento() {
		return idPercentualDireitoPorAfastamento;
	}

	public void setIdPercentualDireitoPorAfastamento(Integer idPercentualDireitoPorAfastamento) {
		this.idPercentualDireitoPorAfastamento = idPercentualDireitoPorAfastamento;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public Integer getNrDiasInicio() {
		return nrDiasInicio;
	}

	public void setNrDiasInicio(Integer nrDiasInicio) {
		this.nrDiasInicio = nrDiasInicio;
	}

	public Integer getNrDiasFim() {
		return nrDiasFim;
	}

	public void setNrDiasFim(Integer nrDiasFim) {
		this.nrDiasFim = nrDiasFim;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}
}
