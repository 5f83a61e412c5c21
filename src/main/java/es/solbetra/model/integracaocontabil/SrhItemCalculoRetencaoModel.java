/*
 * Stores one link row from a calculation item to a retenção entry, which lists its items through
 * the inverse itenCalculos collection. Both references load lazily on first access, so reading
 * them needs the session that loaded the row.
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
 * The persistent class for the SRH_ITEMCALCULORETENCAO database table.
 */
@Entity
@Table(name = "SRH_ITEMCALCULORETENCAO")
public class SrhItemCalculoRetencaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy sets the id: the highest existing id plus one, counted in
	 * memory after the first lookup.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhItemCalculoRetencaoModel")
	@GenericGenerator(name = "inc_SrhItemCalculoRetencaoModel", strategy = "increment")
	private Integer idItemCalculoRetencao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRETENCAO")
	private SrhRemessaContabilRetencaoModel retencao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDITEMCALCULO")
	private SrhItemCalculoModel itemCalculo;

	/**
	 * Sets IDRETENCAO, the owning side of the link. The retenção's itenCalculos shows rows written
	 * this way only after they are reloaded.
	 */
	public void setRetencao(SrhRemessaContabilRetencaoModel retencao) {
		this.retencao = retencao;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}

	public Integer getIdItemCalculoRetencao() {
		return idItemCalculoRetencao;
	}

	public void setIdItemCalculoRetencao(Integer idItemCalculoRetencao) {
		this.idItemCalculoRetencao = idItemCalculoRetencao;
	}
}
