/*
 * Maps SRH_SINDICATO rows that tie a legal-person record to an entidade, plus a representativo
 * flag. Only the id and pessoaJuridica are reachable through methods. Entidade and representativo
 * are read and written by Hibernate through field access. Representativo is a Boolean wrapper, so
 * a null column stays null, and unboxing it would throw NullPointerException.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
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
 * The persistent class for the SRH_SINDICATO database table.
 */
@Entity
@Table(name = "SRH_SINDICATO")
public class SrhSindicatoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: the id comes from an in-memory counter seeded with the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhSindicatoModel")
	@GenericGenerator(name = "inc_SrhSindicatoModel", strategy = "increment")
	private Integer idSindicato;

	/**
	 * Lazy many-to-one on IDPESSOAJURIDICA. It loads on first access within the session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICA")
	private SrhPessoaJuridicaModel pessoaJuridica;

	/**
	 * Lazy entity link on CODENTIDADE, with no accessor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/** O sindicato que representa a categoria dos servidores da entidade. */
	private Boolean representativo;

	public void setIdSindicato(Integer idSindicato) {
		this.idSindicato = idSindicato;
	}

	public Integer getIdSindicato() {
		return idSindicato;
	}

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}
}
