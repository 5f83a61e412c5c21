/*
 * Fetches the night-shift additions of the session's entity for one year, loading each addition's
 * matricula and competence in the same query.
 */
package es.solbetra.business.adicionalnoturno;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;

import java.util.List;

public class AdicionalNoturnoBO {

	private DaoBase dao;

	public AdicionalNoturnoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Night-shift additions of the entity's matriculas launched in the competences of the given
	 * year.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAdicionalNoturnoModel.class);
		consulta.concatenar(" SELECT adicional FROM SrhAdicionalNoturnoModel adicional ");
		consulta.concatenar(" JOIN FETCH adicional.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH adicional.competencia competencia ");
		// The entity is reached through the matricula, so the filter applies to the entity of the
		// person the addition belongs to.
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Only the competence year is compared, so every month of the exercício matches; a null
		// exercício compares with null, which matches no row.
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :exercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
