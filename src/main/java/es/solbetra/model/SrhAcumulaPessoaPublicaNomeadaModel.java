/*
 * Maps a row pairing two public persons. Both references point to the same type but are kept in
 * separate columns, one for the person and one for the appointed person.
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
 * The persistent class for the SRH_ACUMULAPESSOAPUBLICANOMEADA database table.
 */
@Entity
@Table(name = "SRH_ACUMULAPESSOAPUBLICANOMEADA")
public class SrhAcumulaPessoaPublicaNomeadaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator assigns the next id from the table's current maximum. For
	 * example, with ids up to 41 the next insert gets 42.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhAcumulaPessoaPublicaNomeadaModel")
	@GenericGenerator(name = "inc_SrhAcumulaPessoaPublicaNomeadaModel", strategy = "increment")
	private Integer idAcumulaPessoaPublicaNomeada;

	/**
	 * Lazy: the person is loaded only when first accessed, which needs an open Hibernate session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Same person type as pessoaPublica, but joined through the IDPESSOAPUBLICANOMEADA column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICANOMEADA")
	private SrhPessoaPublicaModel pessoaPublicaNomeada;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublicaNomeada(SrhPessoaPublicaModel pessoaPublicaNomeada) {
		this.pessoaPublicaNomeada = pessoaPublicaNomeada;
	}

	public SrhPessoaPublicaModel getPessoaPublicaNomeada() {
		return pessoaPublicaNomeada;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdAcumulaPessoaPublicaNomeada() {
		return idAcumulaPessoaPublicaNomeada;
	}

	public void setIdAcumulaPessoaPublicaNomeada(Integer idAcumulaPessoaPublicaNomeada) {
		this.idAcumulaPessoaPublicaNomeada = idAcumulaPessoaPublicaNomeada;
	}
}
