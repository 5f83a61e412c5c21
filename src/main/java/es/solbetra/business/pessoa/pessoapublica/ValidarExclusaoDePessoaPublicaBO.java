package es.solbetra.business.pessoa.pessoapublica;

import es.common.dao.DaoBase;

public class ValidarExclusaoDePessoaPublicaBO {
	public ValidarExclusaoDePessoaPublicaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
