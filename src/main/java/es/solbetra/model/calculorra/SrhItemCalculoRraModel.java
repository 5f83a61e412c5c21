/*
 * JPA entity for one row of SRH_ITEMCALCULORRA: a BigDecimal value for one
 * SrhVerbaAlternativaModel within an SrhCalculoRraModel, whose item list is mapped by the
 * calculoRra field here.
 */
package es.solbetra.model.calculorra;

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
 * The persistent class for the SRH_ITEMCALCULORRA database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULORRA")
public class SrhItemCalculoRraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted in memory from the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoRraModel")
	@GenericGenerator(name = "inc_SrhItemCalculoRraModel", strategy = "increment")
	private Integer idItemCalculoRra;

	/**
	 * Owning side: the IDCALCULORRA column here places the item in SrhCalculoRraModel.getItens. It
	 * has no setter, so it is filled from stored rows.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCALCULORRA")
	private SrhCalculoRraModel calculoRra;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBAALTERNATIVA")
	private SrhVerbaAlternativaModel verbaAlternativa;

	/**
	 * Not rounded or scaled by this class.
	 */
	private BigDecimal valor;

	public SrhCalculoRraModel getCalculoRra() {
		return calculoRra;
	}

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdItemCalculoRra() {
		return idItemCalculoRra;
	}

	public void setIdItemCalculoRra(Integer idItemCalculoRra) {
		this.idItemCalculoRra = idItemCalculoRra;
	}
}
