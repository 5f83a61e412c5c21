/*
 * Maps SRH_VERBANAOCALCULAR, a link row pairing a verba with a pessoa pública. Each row holds only
 * its generated id and the two foreign keys, and every link has a getter and setter. Both links
 * are lazy, so reading them needs an open session.
 */
package es.solbetra.model;

import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VERBANAOCALCULAR database table.
 */
@Entity
@Table(name = "SRH_VERBANAOCALCULAR")
public class SrhVerbaNaoCalcularModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy sets the key from the table's current maximum id plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaNaoCalcularModel")
	@GenericGenerator(name = "inc_SrhVerbaNaoCalcularModel", strategy = "increment")
	private Integer idVerbaNaoCalcular;

	/**
	 * The verba, joined by IDVERBA. It is fetched on first access to getVerba.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * The pessoa pública, joined by IDPESSOAPUBLICA. Nothing here prevents two rows from pairing
	 * the same verba and pessoa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public Integer getIdVerbaNaoCalcular() {
		return idVerbaNaoCalcular;
	}

	public void setIdVerbaNaoCalcular(Integer idVerbaNaoCalcular) {
		this.idVerbaNaoCalcular = idVerbaNaoCalcular;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	/**
	 * A null argument clears the link and stores an empty IDVERBA on the next flush.
	 */
	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}
}
