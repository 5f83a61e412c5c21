package es.solbetra.business.pessoa.pessoapublica;

import es.common.dao.DaoBase;

public class RemoverCalculosCanceladosPorMatricula {
	public RemoverCalculosCanceladosPorMatricula(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void remover(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
