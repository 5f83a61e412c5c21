package es.solbetra.model;

import es.base.TpActionType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPessoaParticipanteRpcMag;
import java.math.BigDecimal;
import java.util.Date;

public class SrhSolicitacaoRPCMagModel {
	private TpPessoaParticipanteRpcMag tipoPessoaParticipanteRpcMag;
	private SrhPessoaPublicaModel pessoaPublica;
	private Object tipoPessoaCadastroRpcMag;
	private Date dataInscricao;
	private BigDecimal percentualContribuicao;
	private Integer idSolicitacaoRpcMag;
	private TpActionType tpAction;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public TpPessoaParticipanteRpcMag getTipoPessoaParticipanteRpcMag() {
		return tipoPessoaParticipanteRpcMag;
	}

	public void setTipoPessoaParticipanteRpcMag(TpPessoaParticipanteRpcMag tipoPessoaParticipanteRpcMag) {
		this.tipoPessoaParticipanteRpcMag = tipoPessoaParticipanteRpcMag;
	}

	public void setTipoPessoaCadastroRpcMag(Object tipoPessoaCadastroRpcMag) {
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

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}
}
