/*
 * Maps a row of SRH_VERBANAOCONTABIL that pairs a verba with a previdência record through IDVERBA
 * and IDPREVIDENCIA. Only the id can be set here; Hibernate fills the two associations through
 * field access when a row is loaded.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;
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
 * The persistent class for the SRH_VERBANAOCONTABIL database table.
 */
@Entity
@Table(name = "SRH_VERBANAOCONTABIL")
public class SrhVerbaNaoContabilModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned on insert by the increment strategy, which continues from the table's maximum id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaNaoContabilModel")
	@GenericGenerator(name = "inc_SrhVerbaNaoContabilModel", strategy = "increment")
	private Integer idVerbaNaoContabil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Lazy: its data is read from the database the first time it is used, which requires an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPREVIDENCIA")
	private SrhPrevidenciaModel previdencia;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhPrevidenciaModel getPrevidencia() {
		return previdencia;
	}

	public Integer getIdVerbaNaoContabil() {
		return idVerbaNaoContabil;
	}

	public void setIdVerbaNaoContabil(Integer idVerbaNaoContabil) {
		this.idVerbaNaoContabil = idVerbaNaoContabil;
	}
}
