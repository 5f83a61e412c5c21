/*
 * Places a public person at a LocalModel for the span from dataInicio to dataFim. Every field has
 * both accessors, so a placement is built from Java and persisted as is. Both links load lazily.
 */
package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.LocalModel;
import es.solbetra.model.BaseSrhModel;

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
 * The persistent class for the SRH_PESSOAPUBLICALOCALTRABALHO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICALOCALTRABALHO")
public class SrhPessoaPublicaLocalTrabalhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaLocalTrabalhoModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaLocalTrabalhoModel", strategy = "increment")
	private Integer idPessoaPublicaLocalTrabalho;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Lazy link through CODLOCAL. Reading the LocalModel needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODLOCAL")
	private LocalModel local;

	/**
	 * There is no check here that dataFim follows dataInicio, and either date may be null. Callers
	 * that test a date against this span decide what a null end means.
	 */
	private Date dataInicio;

	private Date dataFim;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setLocal(LocalModel local) {
		this.local = local;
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

	public Integer getIdPessoaPublicaLocalTrabalho() {
		return idPessoaPublicaLocalTrabalho;
	}

	public void setIdPessoaPublicaLocalTrabalho(Integer idPessoaPublicaLocalTrabalho) {
		this.idPessoaPublicaLocalTrabalho = idPessoaPublicaLocalTrabalho;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public LocalModel getLocal() {
		return local;
	}

	public Date getDataFim() {
		return dataFim;
	}
}
