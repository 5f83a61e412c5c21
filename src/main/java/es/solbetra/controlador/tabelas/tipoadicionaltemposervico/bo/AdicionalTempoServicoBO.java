/*
 * Fetches one time-of-service bonus row by primary key through the DAO it is built with.
 */
package es.solbetra.controlador.tabelas.tipoadicionaltemposervico.bo;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhAdicionalTempoServicoModel;

public class AdicionalTempoServicoBO {

	private DaoBase dao;

	public AdicionalTempoServicoBO(DaoBase dao) {
		this.dao = dao;
	}

	public SrhAdicionalTempoServicoModel getAdicionalPorId(Integer idAdicionalTempoServico) {
		return dao.buscar(SrhAdicionalTempoServicoModel.class, idAdicionalTempoServico);
	}
}
