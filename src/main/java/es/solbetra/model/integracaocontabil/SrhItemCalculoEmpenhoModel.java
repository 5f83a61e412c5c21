/*
 * Stores one link row between a calculation item and an empenho entry, so the empenho can list its
 * items through its itensCalculo collection. Both references are lazy many-to-one joins, and this
 * table holds the IDEMPENHO and IDITEMCALCULO columns.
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
 * The persistent class for the SRH_ITEMCALCULOEMPENHO database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULOEMPENHO")
public class SrhItemCalculoEmpenhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator sets the id. It takes the table's highest value and adds one
	 * for each insert made by this process.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoEmpenhoModel")
	@GenericGenerator(name = "inc_SrhItemCalculoEmpenhoModel", strategy = "increment")
	private Integer idItemCalculoEmpenho;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDITEMCALCULO")
	private SrhItemCalculoModel itemCalculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEMPENHO")
	private SrhRemessaContabilEmpenhoModel empenho;

	public SrhItemCalculoModel getItemCalculo() {
		return itemCalculo;
	}

	/**
	 * Only this setter writes IDEMPENHO. Adding the row to the empenho's itensCalculo list alone
	 * stores no link.
	 */
	public void setEmpenho(SrhRemessaContabilEmpenhoModel empenho) {
		this.empenho = empenho;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}

	public Integer getIdItemCalculoEmpenho() {
		return idItemCalculoEmpenho;
	}

	public void setIdItemCalculoEmpenho(Integer idItemCalculoEmpenho) {
		this.idItemCalculoEmpenho = idItemCalculoEmpenho;
	}
}
