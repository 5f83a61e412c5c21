/*
 * Lists the holiday days of the session's entity between two dates, through the DAO it is given.
 * The entity code is read from the DAO's session on every call, so the result follows whichever
 * session that DAO carries.
 */
package es.solbetra.business.calendario;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.web.model.WebCalendarioModel;

import java.util.Date;
import java.util.List;

public class CalendarioBO {

	private DaoBase dao;

	public CalendarioBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Days of the entity's calendar (holidays) between the two dates, inclusive.
	 */
	@SuppressWarnings("unchecked")
	public List<WebCalendarioModel> getListCalendarioPorEntidadeBetweenDtCalendario(Date dataInicio, Date dataFim) {
		ConsultaComParametros consulta = new ConsultaComParametros(WebCalendarioModel.class);
		consulta.concatenar(" SELECT calendario FROM WebCalendarioModel calendario ");
		consulta.concatenar(" JOIN calendario.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// BETWEEN includes both ends, so holidays falling exactly on dataInicio or dataFim are
		// returned. The ORDER BY returns the days in date order.
		consulta.concatenar(" AND calendario.dtCalendario BETWEEN :dataInicio AND :dataFim ");
		consulta.concatenar(" ORDER BY calendario.dtCalendario ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("dataInicio", dataInicio);
		consulta.adicionarParametro("dataFim", dataFim);
		return dao.buscar(consulta);
	}
}
