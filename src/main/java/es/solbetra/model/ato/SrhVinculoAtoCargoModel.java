/*
 * JPA entity for one row of SRH_VINCULOATOCARGO. It links an SrhAtoModel to a cargo number, an
 * SrhCargoModel, an entidade and a movement type through lazy many-to-one joins. Only the id and
 * entidade have setters; the other links are read as Hibernate loaded them.
 */
package es.solbetra.model.ato;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCargoModel;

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
 * The persistent class for the SRH_VINCULOATOCARGO database table.
 */
@Entity
@Table(name = "SRH_VINCULOATOCARGO")
public class SrhVinculoAtoCargoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment strategy reads the table's highest id once and then counts up in memory, so
	 * new ids come from the running application, not from the database.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVinculoAtoCargoModel")
	@GenericGenerator(name = "inc_SrhVinculoAtoCargoModel", strategy = "increment")
	private Integer idVinculoAtoCargo;

	/**
	 * Lazy links load on the first getter call and need an open session at that moment.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDATOCARGO")
	private SrhAtoModel atoCargo;

	private String nrCargo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOMOVIMENTOCARGO")
	private SrhTipoMovimentoCargoModel tipoMovimentoCargo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	public SrhAtoModel getAtoCargo() {
		return atoCargo;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public Integer getIdVinculoAtoCargo() {
		return idVinculoAtoCargo;
	}

	public void setIdVinculoAtoCargo(Integer idVinculoAtoCargo) {
		this.idVinculoAtoCargo = idVinculoAtoCargo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}
}
