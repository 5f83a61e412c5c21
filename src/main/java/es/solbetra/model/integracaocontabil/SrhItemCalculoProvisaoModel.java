/*
 * Stores one link row between a calculation item and a provision entry of a remittance. The
 * provision reads these rows back as its itensCalculo list. Both ends are lazy many-to-one
 * references, and the foreign keys live in this table.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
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
 * The persistent class for the SRH_ITEMCALCULOPROVISAO database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULOPROVISAO")
public class SrhItemCalculoProvisaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: Hibernate reads the current maximum id once, then hands out the
	 * following values from memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoProvisaoModel")
	@GenericGenerator(name = "inc_SrhItemCalculoProvisaoModel", strategy = "increment")
	private Integer idItemCalculoProvisao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROVISAO")
	private SrhRemessaContabilProvisaoModel provisao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDITEMCALCULO")
	private SrhItemCalculoModel itemCalculo;

	/**
	 * Fills IDPROVISAO. The provision's list is the inverse side, so this call, not a change to
	 * that list, is what stores the link.
	 */
	public void setProvisao(SrhRemessaContabilProvisaoModel provisao) {
		this.provisao = provisao;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}

	public Integer getIdItemCalculoProvisao() {
		return idItemCalculoProvisao;
	}

	public void setIdItemCalculoProvisao(Integer idItemCalculoProvisao) {
		this.idItemCalculoProvisao = idItemCalculoProvisao;
	}

	public SrhItemCalculoModel getItemCalculo() {
		return itemCalculo;
	}
}
