/*
 * Loads the service-time records of the session's entity in one query, optionally narrowed to
 * given matriculas, and sorts them so each matricula's records sit together by start date.
 */
package es.solbetra.business.averbacaotemposervico;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.List;

public class AverbacaoTempoServicoBO {

	private DaoBase dao;

	public AverbacaoTempoServicoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Service time recorded for the entity's matriculas, with the matricula loaded; with a list of
	 * matriculas only theirs.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAverbacaoTempoServicoModel> getAllAverbacoes(List<SrhPessoaPublicaModel> matriculas) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAverbacaoTempoServicoModel.class);
		consulta.concatenar(" SELECT averbacao FROM SrhAverbacaoTempoServicoModel averbacao ");
		consulta.concatenar(" JOIN FETCH averbacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// Null and empty both mean no restriction, so an empty selection returns every record of
		// the entity rather than none.
		if (matriculas != null && !matriculas.isEmpty()) {
			// The ids are extracted so the IN clause binds plain integers instead of entities.
			List<Integer> ids = new ArrayList<Integer>();
			for (SrhPessoaPublicaModel matricula : matriculas) {
				ids.add(matricula.getIdPessoaPublica());
			}
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:ids) ");
			consulta.adicionarParametro("ids", ids);
		}
		// Sorting by person id, then start date, groups records chronologically: for ids 7 and 3,
		// the rows of 3 come first, each group earliest start first.
		consulta.concatenar(" ORDER BY pessoaPublica.idPessoaPublica, averbacao.dtInicio ");
		return dao.buscar(consulta);
	}
}
