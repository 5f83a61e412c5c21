package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;

public class SrhBuscarRestricaoAcessoServico {
	public SrhBuscarRestricaoAcessoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRestricaoAcessoModel getRestricaoAcesso(Object valor, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
