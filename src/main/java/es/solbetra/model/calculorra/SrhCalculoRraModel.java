/*
 * JPA entity for one row of SRH_CALCULORRA, linking an SrhRRAModel and an entidade to the
 * SrhItemCalculoRraModel rows computed for it.
 */
package es.solbetra.model.calculorra;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.movimento.SrhRRAModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CALCULORRA database table.
 */
@Entity
@Table(name = "SRH_CALCULORRA")
public class SrhCalculoRraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted in memory from the table's highest value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCalculoRraModel")
	@GenericGenerator(name = "inc_SrhCalculoRraModel", strategy = "increment")
	private Integer idCalculoRra;

	/**
	 * Lazy; the RRA is fetched when first read, inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRRA")
	private SrhRRAModel rra;

	/**
	 * Inverse of SrhItemCalculoRraModel.calculoRra, loaded lazily by default. It has no setter, so
	 * its contents come from the item rows saved with this IDCALCULORRA.
	 */
	@OneToMany(mappedBy = "calculoRra")
	private List<SrhItemCalculoRraModel> itens;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhRRAModel getRra() {
		return rra;
	}

	public Integer getIdCalculoRra() {
		return idCalculoRra;
	}

	public List<SrhItemCalculoRraModel> getItens() {
		return itens;
	}

	public void setIdCalculoRra(Integer idCalculoRra) {
		this.idCalculoRra = idCalculoRra;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
