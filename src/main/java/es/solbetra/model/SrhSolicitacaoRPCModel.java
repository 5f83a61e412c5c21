/*
 * Maps SRH_SOLICITACAORPC rows. Each is a request tied to a public person and carries a rate
 * value, a date, a protocol number and a reason. All of these are plain columns except
 * pessoaPublica, a lazy many-to-one on IDPESSOAPUBLICA that is set through setPessoaPublica.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * The persistent class for the SRH_SOLICITACAORPC database table.
 */
@Entity
@Table(name = "SRH_SOLICITACAORPC")
public class SrhSolicitacaoRPCModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: the id is assigned on persist from an in-memory counter.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhSolicitacaoRPCModel")
	@GenericGenerator(name = "inc_SrhSolicitacaoRPCModel", strategy = "increment")
	private Integer idSolicitacaoRPC;

	/**
	 * Stored exactly as passed. BigDecimal.equals compares scale, so 5.0 and 5.00 are unequal
	 * under equals even though compareTo returns 0.
	 */
	private BigDecimal valorAliquota;

	private Date data;

	/**
	 * Lazy link. Its data loads only inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Kept as text, so leading zeros such as 000123 survive. Sorting by this column is lexical.
	 */
	private String numProtocolo;

	private String motivo;

	public BigDecimal getValorAliquota() {
		return valorAliquota;
	}

	public Date getData() {
		return data;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setNumProtocolo(String numProtocolo) {
		this.numProtocolo = numProtocolo;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setValorAliquota(BigDecimal valorAliquota) {
		this.valorAliquota = valorAliquota;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public Integer getIdSolicitacaoRPC() {
		return idSolicitacaoRPC;
	}

	public void setIdSolicitacaoRPC(Integer idSolicitacaoRPC) {
		this.idSolicitacaoRPC = idSolicitacaoRPC;
	}

	public String getNumProtocolo() {
		return numProtocolo;
	}

	public String getMotivo() {
		return motivo;
	}
}
