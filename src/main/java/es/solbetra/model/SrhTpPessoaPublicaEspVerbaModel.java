/*
 * Maps SRH_TPPESSOAPUBLICAESPVERBA rows, each pairing a verba with a TipoPessoaPublicaType value.
 * The enum here is stored by constant name, unlike the ordinal enums in the neighbouring entities.
 * Renaming a constant breaks existing rows, while reordering constants is harmless. Every field
 * has a getter and setter.
 */
package es.solbetra.model;

import es.solbetra.types.TipoPessoaPublicaType;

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
 * The persistent class for the SRH_TPPESSOAPUBLICAESPVERBA database table.
 */
@Entity
@Table(name = "SRH_TPPESSOAPUBLICAESPVERBA")
public class SrhTpPessoaPublicaEspVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: ids come from the table's maximum, counted up in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTpPessoaPublicaEspVerbaModel")
	@GenericGenerator(name = "inc_SrhTpPessoaPublicaEspVerbaModel", strategy = "increment")
	private Integer idTpPessoaPublicaEspVerba;

	/**
	 * Lazy link on IDVERBA. setVerba replaces it, and the key is written at flush.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/** Stored by name: the native SQL of ConfiguraAtribuicoesTemporarioRegimeEspecial compares it with name(). */
	@Enumerated(EnumType.STRING)
	private TipoPessoaPublicaType tpPessoaPublicaEsp;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public TipoPessoaPublicaType getTpPessoaPublicaEsp() {
		return tpPessoaPublicaEsp;
	}

	/**
	 * The constant given is written as its exact name() text at flush. Null leaves the column
	 * null.
	 */
	public void setTpPessoaPublicaEsp(TipoPessoaPublicaType tpPessoaPublicaEsp) {
		this.tpPessoaPublicaEsp = tpPessoaPublicaEsp;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public Integer getIdTpPessoaPublicaEspVerba() {
		return idTpPessoaPublicaEspVerba;
	}

	public void setIdTpPessoaPublicaEspVerba(Integer idTpPessoaPublicaEspVerba) {
		this.idTpPessoaPublicaEspVerba = idTpPessoaPublicaEspVerba;
	}
}
