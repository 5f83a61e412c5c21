package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoResponsavelModel;

public class SrhGravarRestricaoAcessoResponsavelServico {
	public void inserirAtualizar(SrhRestricaoAcessoResponsavelModel srhRestricaoAcessoResponsavelModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhGravarRestricaoAcessoResponsavelServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
