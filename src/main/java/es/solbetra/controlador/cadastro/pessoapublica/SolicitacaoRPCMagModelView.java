/*
 * Carries one RPC Mag request of a public person: participant and registration types, enrolment
 * date, contribution percentage, row id and action flag. Each type is exposed under two getter
 * names.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.types.TpPessoaParticipanteRpcMag;
import es.solbetra.types.TpPessoaTipoCadastroRpcMag;

import java.math.BigDecimal;
import java.util.Date;

public class SolicitacaoRPCMagModelView {
	private TpActionType tpAction;
	private TpPessoaParticipanteRpcMag tipoPessoaParticipanteRpcMag;
	private TpPessoaTipoCadastroRpcMag tipoPessoaCadastroRpcMag;
	private Date dataInscricao;
	private BigDecimal percentualContribuicao;
	private Integer idSolicitacaoRPCMag;

	public SolicitacaoRPCMagModelView() {
	}

	/**
	 * Copies everything from the model, which must not be null.
	 */
	public SolicitacaoRPCMagModelView(SrhSolicitacaoRPCMagModel model) {
		this.idSolicitacaoRPCMag = model.getIdSolicitacaoRpcMag();
		this.tipoPessoaParticipanteRpcMag = model.getTipoPessoaParticipanteRpcMag();
		this.tipoPessoaCadastroRpcMag = model.getTipoPessoaCadastroRpcMag();
		this.dataInscricao = model.getDataInscricao();
		this.percentualContribuicao = model.getPercentualContribuicao();
		// Loaded rows start as IGNORE, so the save leaves them alone unless the screen changes the
		// action.
		this.tpAction = TpActionType.IGNORE;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	/**
	 * getTipoParticipanteRpcMag returns this same field, so both names always agree.
	 */
	public TpPessoaParticipanteRpcMag getTipoPessoaParticipanteRpcMag() {
		return tipoPessoaParticipanteRpcMag;
	}

	/**
	 * getTipoCadastroRpcMag returns this same field, so both names always agree.
	 */
	public TpPessoaTipoCadastroRpcMag getTipoPessoaCadastroRpcMag() {
		return tipoPessoaCadastroRpcMag;
	}

	public Date getDataInscricao() {
		return dataInscricao;
	}

	public BigDecimal getPercentualContribuicao() {
		return percentualContribuicao;
	}

	public Integer getIdSolicitacaoRPCMag() {
		return idSolicitacaoRPCMag;
	}

	/**
	 * The registration type chosen on the screen (the select is keyed by the type's name).
	 */
	public TpPessoaTipoCadastroRpcMag getTipoCadastroRpcMag() {
		return tipoPessoaCadastroRpcMag;
	}

	/**
	 * The participant type chosen on the screen (the select is keyed by the type's name).
	 */
	public TpPessoaParticipanteRpcMag getTipoParticipanteRpcMag() {
		return tipoPessoaParticipanteRpcMag;
	}
}
