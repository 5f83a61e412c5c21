/*
 * Reads one year's absences for the entity of the dao's session through the DaoBase given at
 * construction, fetching each absence's public person in the same query.
 */
package es.solbetra.business.falta;

import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.movimento.SrhFaltaModel;

import java.util.List;

public class FaltaBO {

	private DaoBase dao;

	public FaltaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Absences of the entity's matriculas dated in the given year.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhFaltaModel> getFaltasPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFaltaModel.class);
		consulta.concatenar(" SELECT falta FROM SrhFaltaModel falta ");
		consulta.concatenar(" JOIN FETCH falta.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Uses a half-open range from the first day of January of the year to the first day of
		// January of the next year, so any time on the last day of December still counts.
		consulta.concatenar(" AND falta.dataFalta >= :inicio AND falta.dataFalta < :fim ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("inicio", TreatDate.getPrimeiroDiaDoMes(1, exercicio));
		consulta.adicionarParametro("fim", TreatDate.getPrimeiroDiaDoMes(1, exercicio + 1));
		return dao.buscar(consulta);
	}
}
