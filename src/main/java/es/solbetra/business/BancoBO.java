/*
 * Loads a bank by primary key through dao.find, with no entity filter.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.model.sgpm.model.BancoModel;

public class BancoBO {

	private DaoBase dao;

	public BancoBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public BancoModel getBanco(Integer codBanco) {
		return dao.find(BancoModel.class, codBanco);
	}
}
