package es.solbetra.business.pessoa.pessoapublica;

import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.pessoapublica.ObservacaoCadastroPessoaPublicaModelView;
import java.util.List;

public class AnalisarObservacaoCadastroPessoaPublica {
	public AnalisarObservacaoCadastroPessoaPublica(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<ObservacaoCadastroPessoaPublicaModelView> processar(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
