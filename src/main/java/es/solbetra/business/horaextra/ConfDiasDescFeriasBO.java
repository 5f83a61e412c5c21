/*
 * Reads the session entity's table of vacation days lost per number of absences in one query
 * through the DaoBase given at construction, which also supplies the entity code.
 */
package es.solbetra.business.horaextra;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.lancamento.ferias.SrhConfDiasDescFeriasModel;

import java.util.List;

public class ConfDiasDescFeriasBO {

	private DaoBase dao;

	public ConfDiasDescFeriasBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The entity's table of vacation days lost per number of absences.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhConfDiasDescFeriasModel> getAllConfDiasDescFerias() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfDiasDescFeriasModel.class);
		consulta.concatenar(" SELECT conf FROM SrhConfDiasDescFeriasModel conf ");
		consulta.concatenar(" JOIN conf.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Ordering by id keeps the rows in the same order between calls.
		consulta.concatenar(" ORDER BY conf.idConfDiasDescFerias ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
