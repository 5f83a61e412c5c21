package es.solbetra.model.restricaoacesso;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

public class SrhRestricaoAcessoResponsavelModel {
	private SrhPessoaFisicaModel srhPessoaFisica;
	private SrhRestricaoAcessoModel restricaoAcesso;
	private Object idRestricaoAcessoResp;

	public void setSrhPessoaFisica(SrhPessoaFisicaModel srhPessoaFisica) {
		this.srhPessoaFisica = srhPessoaFisica;
	}

	public void setRestricaoAcesso(SrhRestricaoAcessoModel restricaoAcesso) {
		this.restricaoAcesso = restricaoAcesso;
	}

	public void setIdRestricaoAcessoResp(Object idRestricaoAcessoResp) {
		this.idRestricaoAcessoResp = idRestricaoAcessoResp;
	}
}
