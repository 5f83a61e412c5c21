package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhAgrupadorVerbaModel;

import java.util.List;

public class AgrupadorVerbaBO {

	private DaoBase dao;

	public AgrupadorVerbaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Every link between a verba of the entity and its agrupadores (the incidences the calculation
	 * uses), with the agrupador loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAgrupadorVerbaModel> getAllAgrupadoresVerba() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAgrupadorVerbaModel.class);
		consulta.concatenar(" SELECT agrupadorVerba FROM SrhAgrupadorVerbaModel agrupadorVerba ");
		// Both ends of the link are fetched, so the verba and the agrupador can be read without
		// further queries.
		consulta.concatenar(" JOIN FETCH agrupadorVerba.verba verba ");
		consulta.concatenar(" JOIN FETCH agrupadorVerba.agrupador agrupador ");
		// The entity is checked through the verba only. Agrupadores are not filtered on their own.
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
