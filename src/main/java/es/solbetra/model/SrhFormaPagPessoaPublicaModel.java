/*
 * Maps one SRH_FORMAPAGPESSOAPUBLICA row for a SrhPessoaPublicaModel, with its own period, an
 * optional agência and account, and a SrhGrupoPagamentoModel. Because the link to the person is
 * ManyToOne, one person can have several rows, each with its own dates. isPossuiAgencia decides
 * bank routing by looking only at the agência link. dataAtualizacao is set by Hibernate rather
 * than by callers.
 */
package es.solbetra.model;

import es.model.sgpm.model.AgenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * The persistent class for the SRH_FORMAPAGPESSOAPUBLICA database table: how, and from when to
 * when, a pessoa pública is paid (the bank account, or another form).
 */
@Entity
@Table(name = "SRH_FORMAPAGPESSOAPUBLICA")
public class SrhFormaPagPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFormaPagPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhFormaPagPessoaPublicaModel", strategy = "increment")
	private Integer idFormaPagPessoaPublica;

	/**
	 * Start of the period in which this form applies. Like dtFimUtilizacao it is a mutable Date
	 * returned as is, so changing a returned value changes this object.
	 */
	private Date dtInicioUtilizacao;

	/**
	 * End of the same period, stored independently of the start date.
	 */
	private Date dtFimUtilizacao;

	/**
	 * Stored by ordinal position in TpFormaPagamentoPessoaPublicaType; isPossuiAgencia does not
	 * consult it.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpFormaPagamentoPessoaPublicaType tpFormaPagamento;

	/**
	 * Composite join: AgenciaModel is identified by the CODBANCO and CODAGENCIA pair together, so
	 * both columns must match an existing agência for the link to resolve.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODBANCO", referencedColumnName = "CODBANCO"), @JoinColumn(name = "CODAGENCIA", referencedColumnName = "CODAGENCIA") })
	private AgenciaModel agencia;

	/**
	 * The account number is a String, so leading zeros are preserved; the check digit is kept in
	 * its own field.
	 */
	private String nrContaBancaria;

	/** Empty when the account has no check digit. */
	private String nrContaBancariaDigito = "";

	/**
	 * Lazy link through IDGRUPOPAGAMENTO to a SrhGrupoPagamentoModel, which is itself tied to an
	 * EntidadeModel.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOPAGAMENTO")
	private SrhGrupoPagamentoModel grupoPagamento;

	/**
	 * Lazy link through IDPESSOAPUBLICA; the ManyToOne lets several forms point to the same
	 * SrhPessoaPublicaModel.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	// Stamped on every write: the current form is looked for in the order the forms were written.
	@UpdateTimestamp
	private Timestamp dataAtualizacao;

	/**
	 * Getter only: Hibernate sets the value when the row is flushed, so it is null on a new object
	 * until it is saved.
	 */
	public Timestamp getDataAtualizacao() {
		return dataAtualizacao;
	}

	public Date getDtInicioUtilizacao() {
		return dtInicioUtilizacao;
	}

	public Date getDtFimUtilizacao() {
		return dtFimUtilizacao;
	}

	public void setAgencia(AgenciaModel agencia) {
		this.agencia = agencia;
	}

	public void setNrContaBancaria(String nrContaBancaria) {
		this.nrContaBancaria = nrContaBancaria;
	}

	public void setNrContaBancariaDigito(String nrContaBancariaDigito) {
		this.nrContaBancariaDigito = nrContaBancariaDigito;
	}

	public void setGrupoPagamento(SrhGrupoPagamentoModel grupoPagamento) {
		this.grupoPagamento = grupoPagamento;
	}

	public TpFormaPagamentoPessoaPublicaType getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public AgenciaModel getAgencia() {
		return agencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public SrhGrupoPagamentoModel getGrupoPagamento() {
		return grupoPagamento;
	}

	public void setDtFimUtilizacao(Date dtFimUtilizacao) {
		this.dtFimUtilizacao = dtFimUtilizacao;
	}

	public void setIdFormaPagPessoaPublica(Integer idFormaPagPessoaPublica) {
		this.idFormaPagPessoaPublica = idFormaPagPessoaPublica;
	}

	public void setDtInicioUtilizacao(Date dtInicioUtilizacao) {
		this.dtInicioUtilizacao = dtInicioUtilizacao;
	}

	public void setTpFormaPagamento(TpFormaPagamentoPessoaPublicaType tpFormaPagamento) {
		this.tpFormaPagamento = tpFormaPagamento;
	}

	/** The payment goes to a bank account when an agência is informed. */
	public boolean isPossuiAgencia() {
		// For example, an agência set with an empty nrContaBancaria still gives true, while an
		// account number without an agência gives false.
		return agencia != null;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdFormaPagPessoaPublica() {
		return idFormaPagPessoaPublica;
	}
}
