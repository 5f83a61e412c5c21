/*
 * Loads the on-call shifts (SrhPlantaoModel) of the session's entity for one year through the
 * injected DaoBase.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.movimento.SrhPlantaoModel;

import java.util.List;

public class PlantaoBO {

	private DaoBase dao;

	public PlantaoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Shifts of the entity's matriculas launched in the competences of the given year.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPlantaoModel> getPlantoesPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPlantaoModel.class);
		consulta.concatenar(" SELECT plantao FROM SrhPlantaoModel plantao ");
		consulta.concatenar(" JOIN FETCH plantao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN FETCH plantao.competencia competencia ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Matching only nrAnoCompetencia returns all twelve months of the year. The matricula and
		// the competence are fetched along with each shift.
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :exercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
