/*
 * Maps SRH_VERBARELATORIOCUSTOS, which classifies a verba for one entity under a cost-report type.
 * Every field except the key has a getter and a setter. The entity and verba links are lazy, so
 * they are read inside a session. The class holds no rules of its own.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpVerbaRelatorioCustosType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VERBARELATORIOCUSTOS database table.
 */
@Entity
@Table(name = "SRH_VERBARELATORIOCUSTOS")
public class SrhVerbaRelatorioCustosModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy computes each new key as the table's maximum id plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaRelatorioCustosModel")
	@GenericGenerator(name = "inc_SrhVerbaRelatorioCustosModel", strategy = "increment")
	private Integer idVerbaRelatorioCustos;

	/**
	 * Saved as the ordinal of TpVerbaRelatorioCustosType. Reordering that enum's constants would
	 * change how existing rows are classified.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos;

	/**
	 * The owning entity, through CODENTIDADE. It is set independently of the verba's own entity.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * The classified verba, through IDVERBA and loaded on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	public TpVerbaRelatorioCustosType getTipoVerbaRelatorioCustos() {
		return tipoVerbaRelatorioCustos;
	}

	public Integer getIdVerbaRelatorioCustos() {
		return idVerbaRelatorioCustos;
	}

	public void setIdVerbaRelatorioCustos(Integer idVerbaRelatorioCustos) {
		this.idVerbaRelatorioCustos = idVerbaRelatorioCustos;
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

	/**
	 * A null type is stored as an empty column.
	 */
	public void setTipoVerbaRelatorioCustos(TpVerbaRelatorioCustosType tipoVerbaRelatorioCustos) {
		this.tipoVerbaRelatorioCustos = tipoVerbaRelatorioCustos;
	}
}
