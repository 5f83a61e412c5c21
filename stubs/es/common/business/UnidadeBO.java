package es.common.business;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55UnidadeModel;

/**
 * Stand-in for outside code (es.common.business).
 */
public class UnidadeBO {
	public Scp55UnidadeModel getUnidadeByCodOrgaoAndCodUnidade(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public UnidadeBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
