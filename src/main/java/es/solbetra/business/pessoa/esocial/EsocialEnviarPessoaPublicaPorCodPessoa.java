package es.solbetra.business.pessoa.esocial;

import es.common.dao.DaoBase;
import es.dao.Conexao;

public class EsocialEnviarPessoaPublicaPorCodPessoa {
	public EsocialEnviarPessoaPublicaPorCodPessoa(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void enviar(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void enviar(Conexao conexao, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
