/*
 * Maps SRH_VERBABLOQUEIAMOVIMENTO, which pairs a verba and an entity with a movement type. Entity,
 * verba and type each have a getter and a setter. The id has only a getter, so Hibernate fills the
 * key when the row is saved. The two entity links, this row's own entity and the verba's entity,
 * are set independently.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TipoVerbaBloqueiaMovimentoType;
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
 * The persistent class for the SRH_VERBABLOQUEIAMOVIMENTO database table: a verba whose valor
 * lançado cannot go together, in the same competence and registration, with a movement of the
 * given type (hora extra).
 */
@Entity
@Table(name = "SRH_VERBABLOQUEIAMOVIMENTO")
public class SrhVerbaBloqueiaMovimentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keys come from Hibernate's increment strategy, counting up from the maximum id already in
	 * the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaBloqueiaMovimentoModel")
	@GenericGenerator(name = "inc_SrhVerbaBloqueiaMovimentoModel", strategy = "increment")
	private Integer idVerbaBloqueiaMovimento;

	/**
	 * The entity is loaded lazily through CODENTIDADE and needs an open session on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * The verba is lazily loaded through IDVERBA. A null verba leaves the row tied to no verba.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Stored as the ordinal of TipoVerbaBloqueiaMovimentoType, so the order of that enum's
	 * constants must stay fixed for saved rows to keep their meaning.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoVerbaBloqueiaMovimentoType tipoVerbaBloqueiaMovimento;

	public Integer getIdVerbaBloqueiaMovimento() {
		return idVerbaBloqueiaMovimento;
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

	public TipoVerbaBloqueiaMovimentoType getTipoVerbaBloqueiaMovimento() {
		return tipoVerbaBloqueiaMovimento;
	}

	public void setTipoVerbaBloqueiaMovimento(TipoVerbaBloqueiaMovimentoType tipoVerbaBloqueiaMovimento) {
		this.tipoVerbaBloqueiaMovimento = tipoVerbaBloqueiaMovimento;
	}
}
