package es.solbetra.business;

import es.common.dao.DaoBase;
import es.model.sgpm.model.BancoModel;

public class BancoBO {
	public BancoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public BancoModel getBanco(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
