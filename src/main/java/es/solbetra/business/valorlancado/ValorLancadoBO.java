/*
 * Reads the launched values of the session's entity, filtered either by year or by a single
 * competence. Both public methods start from the base query built by montarConsulta and append one
 * AND condition with its parameter. The person, verba and competence are fetched together with
 * each value, so callers can read them without separate loads.
 */
package es.solbetra.business.valorlancado;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.movimento.SrhValorLancadoModel;

import java.util.List;

public class ValorLancadoBO {

	private DaoBase dao;

	public ValorLancadoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Values launched for the entity's matriculas in the competences of the given year.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValorLancadoModel> getValoresLancadosPorExercicio(Integer exercicio) {
		// The base query already ends in a WHERE on the entity, so the filter is added with AND.
		ConsultaComParametros consulta = montarConsulta();
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :exercicio ");
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}

	/**
	 * Values launched for the entity's matriculas in the competence with the given id.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValorLancadoModel> getValoresLancadosPorCompetencia(Integer idCompetencia) {
		ConsultaComParametros consulta = montarConsulta();
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		return dao.buscar(consulta);
	}

	/**
	 * The entity code is taken from the DAO's session when the query is built, not when it runs.
	 */
	private ConsultaComParametros montarConsulta() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValorLancadoModel.class);
		consulta.concatenar(" SELECT valorLancado FROM SrhValorLancadoModel valorLancado ");
		consulta.concatenar(" JOIN FETCH valorLancado.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH valorLancado.verba verba ");
		consulta.concatenar(" JOIN FETCH valorLancado.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return consulta;
	}
}
