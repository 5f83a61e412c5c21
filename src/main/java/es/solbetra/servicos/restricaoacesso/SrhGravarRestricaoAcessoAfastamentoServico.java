package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoAfastamentoModel;

public class SrhGravarRestricaoAcessoAfastamentoServico {
	public void inserirAtualizar(SrhRestricaoAcessoAfastamentoModel srhRestricaoAcessoAfastamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhGravarRestricaoAcessoAfastamentoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
