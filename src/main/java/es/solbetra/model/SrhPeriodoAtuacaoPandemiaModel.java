/*
 * Records one span, from dataInicio to dataFim, of atuação na pandemia for a pessoa pública, keyed
 * by an increment-generated id. The pessoa pública is a lazy many-to-one on IDPESSOAPUBLICA and is
 * loaded only when the result of getPessoaPublica is first touched inside a Hibernate session.
 * Both dates are plain nullable values, and nothing here orders them or requires the span to be
 * closed.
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
 * The persistent class for the SRH_PERIODOATUACAOPANDEMIA database table.
 */
@Entity
@Table(name = "SRH_PERIODOATUACAOPANDEMIA")
public class SrhPeriodoAtuacaoPandemiaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPeriodoAtuacaoPandemiaModel")
	@GenericGenerator(name = "inc_SrhPeriodoAtuacaoPandemiaModel", strategy = "increment")
	private Integer idPeriodoAtuacaoPandemia;

	/**
	 * Only the reference is stored and no cascade is declared, so a pessoa pública that has not
	 * yet been persisted makes the flush of this row fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private Date dataInicio;

	private Date dataFim;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public Integer getIdPeriodoAtuacaoPandemia() {
		return idPeriodoAtuacaoPandemia;
	}

	public void setIdPeriodoAtuacaoPandemia(Integer idPeriodoAtuacaoPandemia) {
		this.idPeriodoAtuacaoPandemia = idPeriodoAtuacaoPandemia;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}
}
