/*
 * Maps one row of SRH_VERBACARGONATDESPESA, which ties a verba and a cargo to a natureza de
 * despesa under an exercicio value. The mapping annotations sit on the fields, so Hibernate reads
 * and writes the fields directly and the getters serve only callers. The three associations load
 * lazily, and only the id has a setter.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.SrhCargoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;

/**
 * The persistent class for the SRH_VERBACARGONATDESPESA database table.
 */
@Entity
@Table(name = "SRH_VERBACARGONATDESPESA")
public class SrhVerbaCargoNatDespesaModel extends BaseSrhModel implements Serializable {
	/**
	 * Fixed so that serialized instances stay compatible across recompiles; changing it breaks
	 * reading previously serialized objects.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator reads the table's highest id once, then counts up in memory for each
	 * insert, with no database sequence involved.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaCargoNatDespesaModel")
	@GenericGenerator(name = "inc_SrhVerbaCargoNatDespesaModel", strategy = "increment")
	private Integer idVerbaCargoNatDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	/**
	 * Has no column annotation, so it maps to a column named after the field under the configured
	 * naming strategy; nothing here checks its range.
	 */
	private Integer exercicio;

	public Integer getIdVerbaCargoNatDespesa() {
		return idVerbaCargoNatDespesa;
	}

	public void setIdVerbaCargoNatDespesa(Integer idVerbaCargoNatDespesa) {
		this.idVerbaCargoNatDespesa = idVerbaCargoNatDespesa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public Integer getExercicio() {
		return exercicio;
	}
}
