/*
 * Lists the work schedules (SrhJornadaTrabalhoModel) of the session's entity through the injected
 * DaoBase.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhJornadaTrabalhoModel;

import java.util.List;

public class JornadaTrabalhoBO {

	private DaoBase dao;

	public JornadaTrabalhoBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * The entity code comes from the dao's session, and the schedules are sorted by codJornada.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhJornadaTrabalhoModel> getJornadasTrabalho() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhJornadaTrabalhoModel.class);
		consulta.concatenar(" SELECT jornada FROM SrhJornadaTrabalhoModel jornada ");
		consulta.concatenar(" JOIN jornada.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY jornada.codJornada ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
