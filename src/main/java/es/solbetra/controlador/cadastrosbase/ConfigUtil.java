/*
 * Looks up verbas by number within the entity of the DAO's current session.
 */
package es.solbetra.controlador.cadastrosbase;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhVerbaModel;

public class ConfigUtil {

	private DaoBase dao;

	public ConfigUtil(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The entity's verba of the given number, or null when it is not registered.
	 */
	public SrhVerbaModel carregarVerba(int nrVerba) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.nrVerba = :nrVerba ");
		// The entity code comes from the DAO's session, so each lookup only sees verbas of that
		// session's entity.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("nrVerba", nrVerba);
		// The query has no ORDER BY, so if several rows match, the one returned first is not fixed
		// by the query.
		return dao.buscarPrimeiroResultado(consulta);
	}
}
