/*
 * Maps SRH_VERBAALTERNATIVANAOCALCULAR, a link row pairing an alternative verba with a pessoa
 * pública. Each row carries only the two foreign keys and its generated id. The pessoa can be set
 * but not read back through this class, while the verba has both a setter and a getter.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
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
 * The persistent class for the SRH_VERBAALTERNATIVANAOCALCULAR database table.
 */
@Entity
@Table(name = "SRH_VERBAALTERNATIVANAOCALCULAR")
public class SrhVerbaAlternativaNaoCalcularModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the key from the table's current maximum id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaAlternativaNaoCalcularModel")
	@GenericGenerator(name = "inc_SrhVerbaAlternativaNaoCalcularModel", strategy = "increment")
	private Integer idVerbaAlternativaNaoCalcular;

	/**
	 * Lazily loaded alternative verba through IDVERBAALTERNATIVA. getVerbaAlternativa triggers the
	 * fetch, which needs the session still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBAALTERNATIVA")
	private SrhVerbaAlternativaModel verbaAlternativa;

	/**
	 * The pessoa pública side of the pair, joined by IDPESSOAPUBLICA. Nothing in the class stops
	 * the same verba and pessoa from being linked twice.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Both links must be set before saving for the row to pair anything. A null argument stores an
	 * empty foreign key.
	 */
	public void setVerbaAlternativa(SrhVerbaAlternativaModel verbaAlternativa) {
		this.verbaAlternativa = verbaAlternativa;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdVerbaAlternativaNaoCalcular() {
		return idVerbaAlternativaNaoCalcular;
	}

	public void setIdVerbaAlternativaNaoCalcular(Integer idVerbaAlternativaNaoCalcular) {
		this.idVerbaAlternativaNaoCalcular = idVerbaAlternativaNaoCalcular;
	}

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}
}
