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
	private Object tipoCadastroRpcMag;
	private Object tipoParticipanteRpcMag;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public TpPessoaParticipanteRpcMag getTipoPessoaParticipanteRpcMag() {
		return tipoPessoaParticipanteRpcMag;
	}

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

	public Object getTipoCadastroRpcMag() {
		return tipoCadastroRpcMag;
	}

	public Object getTipoParticipanteRpcMag() {
		return tipoParticipanteRpcMag;
	}

	public SolicitacaoRPCMagModelView(SrhSolicitacaoRPCMagModel srhSolicitacaoRPCMagModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
