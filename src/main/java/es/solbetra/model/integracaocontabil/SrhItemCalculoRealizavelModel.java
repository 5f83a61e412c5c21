/*
 * Stores one link row tying a calculation item to a realizável entry, which reaches its items
 * through the inverse itensCalculo list. Both joins are lazy. The realizável reference has a
 * setter here but no getter.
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
 * The persistent class for the SRH_ITEMCALCULOREALIZAVEL database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULOREALIZAVEL")
public class SrhItemCalculoRealizavelModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment generator, one above the highest id it has seen for this
	 * table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoRealizavelModel")
	@GenericGenerator(name = "inc_SrhItemCalculoRealizavelModel", strategy = "increment")
	private Integer idItemCalculoRealizavel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREALIZAVEL")
	private SrhRemessaContabilRealizavelModel realizavel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDITEMCALCULO")
	private SrhItemCalculoModel itemCalculo;

	/**
	 * Writes IDREALIZAVEL. Without this call the row has no link, even if it sits in the entry's
	 * itensCalculo list.
	 */
	public void setRealizavel(SrhRemessaContabilRealizavelModel realizavel) {
		this.realizavel = realizavel;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}

	public Integer getIdItemCalculoRealizavel() {
		return idItemCalculoRealizavel;
	}

	public void setIdItemCalculoRealizavel(Integer idItemCalculoRealizavel) {
		this.idItemCalculoRealizavel = idItemCalculoRealizavel;
	}
}
