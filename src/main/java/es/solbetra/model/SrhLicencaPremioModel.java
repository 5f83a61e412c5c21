/*
 * Maps SRH_LICENCAPREMIO, a leave award of one SrhPessoaPublicaModel that covers dataInicioPeriodo
 * to dataFimPeriodo, with a TpTipoLicencaPremioType and a free-text note. Its individual periods
 * are SrhLicencaPremioPeriodoModel rows that point back through IDLICENCAPREMIO and appear here as
 * a read-only set. Dates, type, note and person have setters, so a leave is filled in on this
 * object while its periods are linked from the period side.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpTipoLicencaPremioType;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_LICENCAPREMIO database table.
 */
@Entity
@Table(name = "SRH_LICENCAPREMIO")
public class SrhLicencaPremioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhLicencaPremioModel")
	@GenericGenerator(name = "inc_SrhLicencaPremioModel", strategy = "increment")
	private Integer idLicencaPremio;

	/**
	 * Nothing here ties the start to the end, or the periods to this range; any ordering rule is
	 * up to the callers.
	 */
	private Date dataInicioPeriodo;

	private Date dataFimPeriodo;

	/**
	 * Stored as an ordinal, so the order of the TpTipoLicencaPremioType constants fixes how saved
	 * rows read.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoLicencaPremioType tipoLicencaPremio;

	private String observacao;

	/**
	 * A Set carries no order, so callers that need the periods by date must sort them.
	 */
	@OneToMany(mappedBy = "licencaPremio")
	private Set<SrhLicencaPremioPeriodoModel> periodos;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public Date getDataInicioPeriodo() {
		return dataInicioPeriodo;
	}

	public Date getDataFimPeriodo() {
		return dataFimPeriodo;
	}

	public TpTipoLicencaPremioType getTipoLicencaPremio() {
		return tipoLicencaPremio;
	}

	public Set<SrhLicencaPremioPeriodoModel> getPeriodos() {
		return periodos;
	}

	public String getObservacao() {
		return observacao;
	}

	public Integer getIdLicencaPremio() {
		return idLicencaPremio;
	}

	public void setIdLicencaPremio(Integer idLicencaPremio) {
		this.idLicencaPremio = idLicencaPremio;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setDataInicioPeriodo(Date dataInicioPeriodo) {
		this.dataInicioPeriodo = dataInicioPeriodo;
	}

	public void setDataFimPeriodo(Date dataFimPeriodo) {
		this.dataFimPeriodo = dataFimPeriodo;
	}

	public void setTipoLicencaPremio(TpTipoLicencaPremioType tipoLicencaPremio) {
		this.tipoLicencaPremio = tipoLicencaPremio;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
