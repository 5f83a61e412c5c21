package es.common.business;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55OrgaoModel;

/**
 * Stand-in for outside code (es.common.business).
 */
public class OrgaoBO {
	public Scp55OrgaoModel getOrgao(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public OrgaoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
