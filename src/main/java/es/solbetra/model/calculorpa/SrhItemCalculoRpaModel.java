/*
 * JPA entity for one row of SRH_ITEMCALCULORPA: a BigDecimal value for one
 * SrhVerbaAlternativaModel inside an SrhCalculoRpaModel. It holds the foreign key to the
 * calculation; apart from the id, every column is read-only through this class.
 */
package es.solbetra.model.calculorpa;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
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
 * The persistent class for the SRH_ITEMCALCULORPA database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULORPA")
public class SrhItemCalculoRpaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the increment strategy, counted in memory from the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoRpaModel")
	@GenericGenerator(name = "inc_SrhItemCalculoRpaModel", strategy = "increment")
	private Integer idItemCalculoRpa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBAALTERNATIVA")
	private SrhVerbaAlternativaModel verbaAlternativa;

	/**
	 * Owning side of the item-to-calculation link; lazy, so it needs an open session when read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCALCULORPA")
	private SrhCalculoRpaModel calculoRpa;

	private BigDecimal valor;

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public SrhCalculoRpaModel getCalculoRpa() {
		return calculoRpa;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdItemCalculoRpa() {
		return idItemCalculoRpa;
	}

	public void setIdItemCalculoRpa(Integer idItemCalculoRpa) {
		this.idItemCalculoRpa = idItemCalculoRpa;
	}
}
