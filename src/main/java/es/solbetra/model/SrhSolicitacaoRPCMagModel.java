/*
 * Maps SRH_SOLICITACAORPCMAG rows. Each holds a public person's enrolment: participant type,
 * registration type, enrolment date and a contribution percentage. Callers fill every field except
 * the id through setters before saving. The id is generated on persist. Both enum fields are
 * stored by ordinal, so the order of constants in their enum declarations fixes the stored codes.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPessoaParticipanteRpcMag;
import es.solbetra.types.TpPessoaTipoCadastroRpcMag;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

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
 * The persistent class for the SRH_SOLICITACAORPCMAG database table.
 */
@Entity
@Table(name = "SRH_SOLICITACAORPCMAG")
public class SrhSolicitacaoRPCMagModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: the next id is the table's maximum plus one, kept in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhSolicitacaoRPCMagModel")
	@GenericGenerator(name = "inc_SrhSolicitacaoRPCMagModel", strategy = "increment")
	private Integer idSolicitacaoRpcMag;

	/**
	 * The ordinal position of the TpPessoaParticipanteRpcMag constant is saved. For example, a row
	 * stored as 1 reads back as whichever constant is declared second. Inserting a constant
	 * anywhere but at the end therefore shifts the meaning of existing rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPessoaParticipanteRpcMag tipoPessoaParticipanteRpcMag;

	/**
	 * Lazy link on IDPESSOAPUBLICA. getPessoaPublica returns a proxy that needs an open session to
	 * load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Same ordinal rule for TpPessoaTipoCadastroRpcMag: keep its constant order fixed once rows
	 * exist.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPessoaTipoCadastroRpcMag tipoPessoaCadastroRpcMag;

	/**
	 * The caller's Date object is stored as is. Mutating it afterwards changes this entity.
	 */
	private Date dataInscricao;

	/**
	 * setPercentualContribuicao stores the BigDecimal exactly as given, with no rounding or range
	 * check, so 12.5 stays 12.5 and null stays null.
	 */
	private BigDecimal percentualContribuicao;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public TpPessoaParticipanteRpcMag getTipoPessoaParticipanteRpcMag() {
		return tipoPessoaParticipanteRpcMag;
	}

	public void setTipoPessoaParticipanteRpcMag(TpPessoaParticipanteRpcMag tipoPessoaParticipanteRpcMag) {
		this.tipoPessoaParticipanteRpcMag = tipoPessoaParticipanteRpcMag;
	}

	public void setTipoPessoaCadastroRpcMag(TpPessoaTipoCadastroRpcMag tipoPessoaCadastroRpcMag) {
		this.tipoPessoaCadastroRpcMag = tipoPessoaCadastroRpcMag;
	}

	public void setDataInscricao(Date dataInscricao) {
		this.dataInscricao = dataInscricao;
	}

	public void setPercentualContribuicao(BigDecimal percentualContribuicao) {
		this.percentualContribuicao = percentualContribuicao;
	}

	public void setIdSolicitacaoRpcMag(Integer idSolicitacaoRpcMag) {
		this.idSolicitacaoRpcMag = idSolicitacaoRpcMag;
	}

	public Integer getIdSolicitacaoRpcMag() {
		return idSolicitacaoRpcMag;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Date getDataInscricao() {
		return dataInscricao;
	}

	public TpPessoaTipoCadastroRpcMag getTipoPessoaCadastroRpcMag() {
		return tipoPessoaCadastroRpcMag;
	}

	public BigDecimal getPercentualContribuicao() {
		return percentualContribuicao;
	}
}
