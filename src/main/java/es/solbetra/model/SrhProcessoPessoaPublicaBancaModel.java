/*
 * Links one pessoa pública to one SrhProcessoPessoaPublicaModel as a member of its banca, with one
 * row per member. The parent's listaProcessoPessoaPublicaBanca is mapped by processoPessoaPublica
 * here, so calling setProcessoPessoaPublica on this row is what places it in that list once
 * stored. The parent link has no getter, so navigation runs from the parent down.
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
 * The persistent class for the SRH_PROCESSOPESSOAPUBLICABANCA database table.
 */
@Entity
@Table(name = "SRH_PROCESSOPESSOAPUBLICABANCA")
public class SrhProcessoPessoaPublicaBancaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhProcessoPessoaPublicaBancaModel")
	@GenericGenerator(name = "inc_SrhProcessoPessoaPublicaBancaModel", strategy = "increment")
	private Integer idProcessoPessoaPublicaBanca;

	/**
	 * Both links are lazy many-to-ones with no cascade, so each referenced row must already exist
	 * when this one is flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROCESSOPESSOAPUBLICA")
	private SrhProcessoPessoaPublicaModel processoPessoaPublica;

	public void setProcessoPessoaPublica(SrhProcessoPessoaPublicaModel processoPessoaPublica) {
		this.processoPessoaPublica = processoPessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Integer getIdProcessoPessoaPublicaBanca() {
		return idProcessoPessoaPublicaBanca;
	}

	public void setIdProcessoPessoaPublicaBanca(Integer idProcessoPessoaPublicaBanca) {
		this.idProcessoPessoaPublicaBanca = idProcessoPessoaPublicaBanca;
	}
}
