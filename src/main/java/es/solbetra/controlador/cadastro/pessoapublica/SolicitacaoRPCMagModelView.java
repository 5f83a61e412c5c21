package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhSolicitacaoRPCMagModel;

public class SolicitacaoRPCMagModelView {
	private Object tpAction;
	private Object tipoPessoaParticipanteRpcMag;
	private Object tipoPessoaCadastroRpcMag;
	private Object dataInscricao;
	private String percentualContribuicao;
	private Integer idSolicitacaoRPCMag;
	private Object tipoCadastroRpcMag;
	private Object tipoParticipanteRpcMag;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getTipoPessoaParticipanteRpcMag() {
		return tipoPessoaParticipanteRpcMag;
	}

	public Object getTipoPessoaCadastroRpcMag() {
		return tipoPessoaCadastroRpcMag;
	}

	public Object getDataInscricao() {
		return dataInscricao;
	}

	public String getPercentualContribuicao() {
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
