package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;

public class SrhGravarRestricaoAcessoServico {
	public SrhGravarRestricaoAcessoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRestricaoAcessoModel inserirAtualizar(SrhRestricaoAcessoModel srhRestricaoAcessoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
