/*
 * Maps a dated value of a workload to SRH_CARGAHORARIAVALOR: each row links one
 * SrhCargaHorariaModel through IDCARGAHORARIA to a BigDecimal valor tied to dtVigencia. Several
 * rows can point at the same workload, one per date; nothing here orders or filters them, so
 * picking the row in force for a given day is left to the code that queries them.
 */
package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CARGAHORARIAVALOR database table.
 */
@Entity
@Table(name = "SRH_CARGAHORARIAVALOR")
public class SrhCargaHorariaValorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCargaHorariaValorModel")
	@GenericGenerator(name = "inc_SrhCargaHorariaValorModel", strategy = "increment")
	private Integer idCargaHorariaValor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGAHORARIA")
	private SrhCargaHorariaModel cargaHoraria;

	/**
	 * The date that goes with the valor; it is not checked against null or against the other rows
	 * of the same workload.
	 */
	private Date dtVigencia;

	/**
	 * Exact decimal; compare with compareTo rather than equals, which also weighs the scale.
	 */
	private BigDecimal valor;

	public Integer getIdCargaHorariaValor() {
		return idCargaHorariaValor;
	}

	public void setIdCargaHorariaValor(Integer idCargaHorariaValor) {
		this.idCargaHorariaValor = idCargaHorariaValor;
	}

	public SrhCargaHorariaModel getCargaHoraria() {
		return cargaHoraria;
	}

	public void setCargaHoraria(SrhCargaHorariaModel cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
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
