/*
 * Loads one year's overtime launches for the session's entity through the DaoBase. The matricula,
 * competence and type are fetched in the same query, so callers can read them without further
 * loads.
 */
package es.solbetra.business.horaextra;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.movimento.SrhHoraExtraModel;

import java.util.List;

public class HoraExtraBO {

	private DaoBase dao;

	public HoraExtraBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Overtime of the entity's matriculas launched in the competences of the given year, with the
	 * competence and the overtime type loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhHoraExtraModel> getHorasExtrasPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhHoraExtraModel.class);
		consulta.concatenar(" SELECT horaExtra FROM SrhHoraExtraModel horaExtra ");
		consulta.concatenar(" JOIN FETCH horaExtra.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH horaExtra.competencia competencia ");
		// The outer fetch keeps launches that have no overtime type, while the matricula and
		// competence joins are inner, so a launch missing either of those is left out.
		consulta.concatenar(" LEFT JOIN FETCH horaExtra.tipoHoraExtra tipoHoraExtra ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Only the competence's year is filtered, so every month of that year is included.
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :exercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
