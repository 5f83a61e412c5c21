/*
 * Link entity that joins one SrhRemessaBancoItemModel, through IDREMESSABANCOITEM, to one
 * SrhCalculoModel, through IDCALCULO. Because the link is many-to-one on both sides, one
 * remittance item can gather several calculations, one row each.
 */
package es.solbetra.model.exportacao.banco;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REMESSABANCOITEMCALCULO database table: the calculation whose
 * net value an item of a bank remittance pays (a calculation goes to one remittance only).
 */
@Entity
@Table(name = "SRH_REMESSABANCOITEMCALCULO")
public class SrhRemessaBancoItemCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: Hibernate assigns max plus one from the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaBancoItemCalculoModel")
	@GenericGenerator(name = "inc_SrhRemessaBancoItemCalculoModel", strategy = "increment")
	private Integer idRemessaBancoItemCalculo;

	/**
	 * Lazy: the item is a proxy until first touched, and touching it after the session closes
	 * fails to initialize.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSABANCOITEM")
	private SrhRemessaBancoItemModel item;

	/**
	 * The calculation is lazily loaded as well, through the IDCALCULO column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCALCULO")
	private SrhCalculoModel calculo;

	public Integer getIdRemessaBancoItemCalculo() {
		return idRemessaBancoItemCalculo;
	}

	public SrhRemessaBancoItemModel getItem() {
		return item;
	}

	public SrhCalculoModel getCalculo() {
		return calculo;
	}

	public void setIdRemessaBancoItemCalculo(Integer idRemessaBancoItemCalculo) {
		this.idRemessaBancoItemCalculo = idRemessaBancoItemCalculo;
	}

	public void setItem(SrhRemessaBancoItemModel item) {
		this.item = item;
	}

	public void setCalculo(SrhCalculoModel calculo) {
		this.calculo = calculo;
	}
}
