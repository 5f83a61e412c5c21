/*
 * Lists the workloads (SrhCargaHorariaModel) of the session's entity through the injected DaoBase.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargaHorariaModel;

import java.util.List;

public class CargaHorariaBO {

	private DaoBase dao;

	public CargaHorariaBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * The entity code comes from the dao's session, and the workloads are ordered by id.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCargaHorariaModel> getAllCargasHorarias() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargaHorariaModel.class);
		consulta.concatenar(" SELECT cargaHoraria FROM SrhCargaHorariaModel cargaHoraria ");
		consulta.concatenar(" JOIN cargaHoraria.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY cargaHoraria.idCargaHoraria ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
