package es.solbetra.controlador.esocial.integracao.pessoapublica;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class EnviarPessoaEsocial {
	public EnviarPessoaEsocial(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void enviaPessoaPublica(SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public EnviarPessoaEsocial(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
