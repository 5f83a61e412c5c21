/*
 * Holds one dated amount in an aposentado's value history: valor in force from dtVigencia, linked
 * through IDAPOSENTADO. This side owns the link column, because the aposentado's valores list is
 * mapped by this field. The class has no setter for aposentado, so the link comes only from the
 * loaded row. The date and amount can be set and read.
 */
package es.solbetra.model.pessoa.publica.aposentado;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The persistent class for the SRH_APOSENTADORIAHISTORIOVALOR database table.
 */
@Entity
@Table(name = "SRH_APOSENTADORIAHISTORIOVALOR")
public class SrhAposentadoriaHistorioValorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the id, counting up in memory from the largest
	 * existing value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhAposentadoriaHistorioValorModel")
	@GenericGenerator(name = "inc_SrhAposentadoriaHistorioValorModel", strategy = "increment")
	private Integer idAposentadoriaHistorioValor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAPOSENTADO")
	private SrhAposentadoModel aposentado;

	/**
	 * The date from which valor applies. Ordering history entries by it is left to callers.
	 */
	private Date dtVigencia;

	/**
	 * BigDecimal keeps the amount as an exact decimal, with no binary rounding.
	 */
	private BigDecimal valor;

	public Integer getIdAposentadoriaHistorioValor() {
		return idAposentadoriaHistorioValor;
	}

	public void setIdAposentadoriaHistorioValor(Integer idAposentadoriaHistorioValor) {
		this.idAposentadoriaHistorioValor = idAposentadoriaHistorioValor;
	}

	public Date getDtVigencia() {
		return dtVigencia;
	}

	public void setDtVigencia(Date dtVigencia) {
		this.dtVigencia = dtVigencia;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
