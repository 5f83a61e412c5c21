/*
 * Maps SRH_MOVIMENTOBH, the base table of a JOINED hierarchy. Each row records a quantity moved
 * for a SrhPessoaPublicaModel on a launch date, tagged by TpBancoHoraType.
 * SrhMovimentoSaidaBancoHoraModel extends it with its own table, joined on the shared id. Loading
 * a subclass row reads both tables.
 */
package es.solbetra.model.movimento.bancohora;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpBancoHoraType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MOVIMENTOBH database table.
 */
@Entity
@Table(name = "SRH_MOVIMENTOBH")
@Inheritance(strategy = InheritanceType.JOINED)
public class SrhMovimentoBancoHoraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Under JOINED inheritance, this generated id keys both the base row and any subclass row that
	 * extends it.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhMovimentoBancoHoraModel")
	@GenericGenerator(name = "inc_SrhMovimentoBancoHoraModel", strategy = "increment")
	private Integer idMovimentoBancoHora;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Kept as the caller's java.util.Date; no truncation or time zone change happens here.
	 */
	private Date dataLancamento;

	/** Stored by name: the native SQL of BancoHoraBO compares TIPO with 'ENTRADA' and 'SAIDA'. */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO")
	private TpBancoHoraType tpBancoHora;

	/**
	 * Has a getter but no setter, so only Hibernate assigns it, through field access.
	 */
	private BigDecimal qtde;

	/**
	 * Has neither getter nor setter here, so only Hibernate reads or writes it.
	 */
	private Timestamp dataCriacao;

	public void setDataLancamento(Date dataLancamento) {
		this.dataLancamento = dataLancamento;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdMovimentoBancoHora() {
		return idMovimentoBancoHora;
	}

	public Date getDataLancamento() {
		return dataLancamento;
	}

	public TpBancoHoraType getTpBancoHora() {
		return tpBancoHora;
	}

	public BigDecimal getQtde() {
		return qtde;
	}

	public void setTpBancoHora(TpBancoHoraType tpBancoHora) {
		this.tpBancoHora = tpBancoHora;
	}

	public void setIdMovimentoBancoHora(Integer idMovimentoBancoHora) {
		this.idMovimentoBancoHora = idMovimentoBancoHora;
	}
}
