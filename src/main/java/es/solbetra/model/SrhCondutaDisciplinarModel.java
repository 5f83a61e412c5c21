/*
 * Maps a row of SRH_CONDUTADISCIPLINAR with a generated id, a dtConduta date, a descricao and a
 * lazy link to a SrhPessoaPublicaModel through IDPESSOAPUBLICA. Only the id has a setter, so the
 * other three fields get their values when Hibernate loads the row, not through this API.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONDUTADISCIPLINAR database table.
 */
@Entity
@Table(name = "SRH_CONDUTADISCIPLINAR")
public class SrhCondutaDisciplinarModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCondutaDisciplinarModel")
	@GenericGenerator(name = "inc_SrhCondutaDisciplinarModel", strategy = "increment")
	private Integer idCondutaDisciplinar;

	private Date dtConduta;

	private String descricao;

	/**
	 * The getter may return a proxy that loads on first use, which needs the loading session still
	 * to be open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public Integer getIdCondutaDisciplinar() {
		return idCondutaDisciplinar;
	}

	public void setIdCondutaDisciplinar(Integer idCondutaDisciplinar) {
		this.idCondutaDisciplinar = idCondutaDisciplinar;
	}

	public Date getDtConduta() {
		return dtConduta;
	}

	public String getDescricao() {
		return descricao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
