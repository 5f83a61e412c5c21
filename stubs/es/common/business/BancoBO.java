package es.common.business;

import es.common.dao.DaoBase;
import es.model.sgpm.model.BancoModel;
import java.util.List;

/**
 * Stand-in for outside code (es.common.business).
 */
public class BancoBO {
	public List<BancoModel> getAllBancos() {
		throw new UnsupportedOperationException("GAP");
	}

	public BancoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
