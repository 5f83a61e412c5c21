package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPessoaParticipanteRpcMag;

public class SrhSolicitacaoRPCMagModel {
	private TpPessoaParticipanteRpcMag tipoPessoaParticipanteRpcMag;
	private SrhPessoaPublicaModel pessoaPublica;
	private Object tipoPessoaCadastroRpcMag;
	private Object dataInscricao;
	private Object percentualContribuicao;
	private Object idSolicitacaoRpcMag;
	private Object tpAction;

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

	public void setDataInscricao(Object dataInscricao) {
		this.dataInscricao = dataInscricao;
	}

	public void setPercentualContribuicao(Object percentualContribuicao) {
		this.percentualContribuicao = percentualContribuicao;
	}

	public void setIdSolicitacaoRpcMag(Object idSolicitacaoRpcMag) {
		this.idSolicitacaoRpcMag = idSolicitacaoRpcMag;
	}

	public void setTpAction(Object tpAction) {
		this.tpAction = tpAction;
	}
}
