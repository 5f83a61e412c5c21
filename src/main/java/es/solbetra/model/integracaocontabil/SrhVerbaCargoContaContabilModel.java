/*
 * Maps a verba and a cargo to an accounting account for one exercício, and marks the kind of
 * account with a TpContaContabilType. Apart from the id, the class only exposes getters.
 * References load lazily, and no logic here chooses between rows.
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
import es.model.scp55.model.Scp55ContaContabilModel;
import javax.persistence.Enumerated;
import javax.persistence.EnumType;
import es.solbetra.types.TpContaContabilType;

/**
 * The persistent class for the SRH_VERBACARGOCONTACONTABIL database table.
 */
@Entity
@Table(name = "SRH_VERBACARGOCONTACONTABIL")
public class SrhVerbaCargoContaContabilModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhVerbaCargoContaContabilModel")
	@GenericGenerator(name = "inc_SrhVerbaCargoContaContabilModel", strategy = "increment")
	private Integer idVerbaCargoContaContabil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTACONTABIL")
	private Scp55ContaContabilModel contaContabil;

	/**
	 * Stored by ordinal, so the column holds the constant's index in TpContaContabilType, and
	 * reordering or inserting constants changes the meaning of existing rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpContaContabilType tipoContaContabil;

	/**
	 * The year the mapping is for, as a plain Integer. Null is allowed by the type, and nothing in
	 * this class filters rows by it.
	 */
	private Integer exercicio;

	public Integer getIdVerbaCargoContaContabil() {
		return idVerbaCargoContaContabil;
	}

	public void setIdVerbaCargoContaContabil(Integer idVerbaCargoContaContabil) {
		this.idVerbaCargoContaContabil = idVerbaCargoContaContabil;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public Scp55ContaContabilModel getContaContabil() {
		return contaContabil;
	}

	public TpContaContabilType getTipoContaContabil() {
		return tipoContaContabil;
	}

	public Integer getExercicio() {
		return exercicio;
	}
}
