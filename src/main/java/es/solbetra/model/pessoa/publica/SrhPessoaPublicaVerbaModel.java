/*
 * Associates a public person with one SrhVerbaModel. Each row is a single pair joined through
 * IDPESSOAPUBLICA and IDVERBA, and a person with several verbas has one row per verba. The verba
 * link can be set, but the person link only read. The class holds no logic.
 */
package es.solbetra.model.pessoa.publica;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.BaseSrhModel;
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
 * The persistent class for the SRH_PESSOAPUBLICAVERBA database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICAVERBA")
public class SrhPessoaPublicaVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the id, counting up in memory from the table's
	 * largest existing value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaVerbaModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaVerbaModel", strategy = "increment")
	private Integer idPessoaPublicaVerba;

	/**
	 * Lazy proxy; its data loads on first access while the session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Integer getIdPessoaPublicaVerba() {
		return idPessoaPublicaVerba;
	}

	public void setIdPessoaPublicaVerba(Integer idPessoaPublicaVerba) {
		this.idPessoaPublicaVerba = idPessoaPublicaVerba;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}
}
