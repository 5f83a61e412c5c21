/*
 * Stores one dated amount of a pensionista, one row per value, linked back through IDPENSIONISTA;
 * the methods only read and write the id, date and amount.
 */
package es.solbetra.model.pessoa.publica.pensionista;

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
 * The persistent class for the SRH_PENSIONISTAVALOR database table.
 */
@Entity
@Table(name = "SRH_PENSIONISTAVALOR")
public class SrhPensionistaValorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment strategy, counted up from the highest id already stored.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPensionistaValorModel")
	@GenericGenerator(name = "inc_SrhPensionistaValorModel", strategy = "increment")
	private Integer idPensionistaValor;

	/**
	 * Owning side of the valores list on SrhPensionistaModel: this column is what puts a row into
	 * that list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPENSIONISTA")
	private SrhPensionistaModel pensionista;

	private Date dtVigencia;

	/**
	 * BigDecimal keeps the amount exact.
	 */
	private BigDecimal valor;

	public Integer getIdPensionistaValor() {
		return idPensionistaValor;
	}

	public void setIdPensionistaValor(Integer idPensionistaValor) {
		this.idPensionistaValor = idPensionistaValor;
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
