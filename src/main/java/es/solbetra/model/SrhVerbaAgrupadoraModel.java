/*
 * Maps SRH_VERBAAGRUPADORA: for one entity, it names a grouping verba and the list of verbas
 * grouped under it. The grouped verbas are held in a many-to-many join table, which this class
 * owns. Each link is lazy and is loaded on first access, so reading them needs an open session.
 * Every field has a getter and setter, and there is no other logic.
 */
package es.solbetra.model;

import java.util.List;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import es.model.sgpm.model.EntidadeModel;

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
 * The persistent class for the SRH_VERBAAGRUPADORA database table.
 */
@Entity
@Table(name = "SRH_VERBAAGRUPADORA")
public class SrhVerbaAgrupadoraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns this key from the current maximum id in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaAgrupadoraModel")
	@GenericGenerator(name = "inc_SrhVerbaAgrupadoraModel", strategy = "increment")
	private Integer idVerbaAgrupadora;

	/**
	 * The verba that stands for the group, joined through IDVERBA and fetched lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * The owning entity, through CODENTIDADE. It is set independently of the entities of the
	 * verbas involved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Link rows sit in SRH_VERBAAGRUPADORAVERBA, with IDVERBAAGRUPADORA pointing to this row and
	 * IDVERBA to each grouped verba. There is no mappedBy, so this side owns the relation, and
	 * changes to this list are what Hibernate writes to the join table on flush.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "SRH_VERBAAGRUPADORAVERBA", joinColumns = @JoinColumn(name = "IDVERBAAGRUPADORA"), inverseJoinColumns = @JoinColumn(name = "IDVERBA"))
	private List<SrhVerbaModel> verbasParaAgrupar;

	public Integer getIdVerbaAgrupadora() {
		return idVerbaAgrupadora;
	}

	public void setIdVerbaAgrupadora(Integer idVerbaAgrupadora) {
		this.idVerbaAgrupadora = idVerbaAgrupadora;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public List<SrhVerbaModel> getVerbasParaAgrupar() {
		return verbasParaAgrupar;
	}

	/**
	 * Replacing the list gives Hibernate a new collection, and the join-table rows for this
	 * grouping are rewritten to match it on flush. An empty list leaves the grouping with no
	 * members.
	 */
	public void setVerbasParaAgrupar(List<SrhVerbaModel> verbasParaAgrupar) {
		this.verbasParaAgrupar = verbasParaAgrupar;
	}
}
