/*
 * Loads the fiscal year record (ExercicioModel) of the session's entity for a given year.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.ExercicioModel;

public class ExercicioBO {

	private DaoBase dao;

	public ExercicioBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Matches both parts of the model's pk: the entity code from the dao's session and the given
	 * year. The single row comes back through buscarResultadoUnico.
	 */
	public ExercicioModel getExercicio(Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(ExercicioModel.class);
		consulta.concatenar(" SELECT exercicio FROM ExercicioModel exercicio ");
		consulta.concatenar(" WHERE exercicio.pk.codEntidade = :codEntidade ");
		consulta.concatenar(" AND exercicio.pk.exercicio = :exercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", ano);
		return dao.buscarResultadoUnico(consulta);
	}
}
