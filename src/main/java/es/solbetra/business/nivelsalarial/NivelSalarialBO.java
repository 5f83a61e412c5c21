/*
 * Looks up salary levels through the DAO. The first two lookups are limited to the session's
 * entity through the level's table. The third follows a matrícula's history of level changes.
 */
package es.solbetra.business.nivelsalarial;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhNivelSalarialModel;

import java.util.List;

public class NivelSalarialBO {

	private DaoBase dao;

	public NivelSalarialBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Every salary level of the entity's tables, with the table loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhNivelSalarialModel> listarTodosNiveisSalariasDaEntidade() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhNivelSalarialModel.class);
		consulta.concatenar(" SELECT nivel FROM SrhNivelSalarialModel nivel ");
		// JOIN FETCH loads each level's table in the same query, so callers can read it from the
		// results. Levels without a table are excluded.
		consulta.concatenar(" JOIN FETCH nivel.tabela tabela ");
		consulta.concatenar(" JOIN tabela.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Ordered by table number, then by level number within each table.
		consulta.concatenar(" ORDER BY tabela.nrTabelaNivelSalarial, nivel.nrNivelSalarial ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	/**
	 * The level with the given number in the table with the given id.
	 */
	public SrhNivelSalarialModel getNivelSalarial(String nrNivelSalarial, Integer idTabelaNivelSalarial) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhNivelSalarialModel.class);
		consulta.concatenar(" SELECT nivel FROM SrhNivelSalarialModel nivel ");
		consulta.concatenar(" JOIN nivel.tabela tabela ");
		consulta.concatenar(" JOIN tabela.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND tabela.idTabelaNivelSalarial = :idTabelaNivelSalarial ");
		consulta.concatenar(" AND nivel.nrNivelSalarial = :nrNivelSalarial ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idTabelaNivelSalarial", idTabelaNivelSalarial);
		consulta.adicionarParametro("nrNivelSalarial", nrNivelSalarial);
		// This query has no ORDER BY, so if several levels match, the query does not fix which one
		// comes first.
		return dao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * The level of the matricula's latest salary-level change, or null when it has none.
	 */
	public SrhNivelSalarialModel getNivelSalarialVigente(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhNivelSalarialModel.class);
		// The history is matched by the matrícula id alone, with no entity filter.
		consulta.concatenar(" SELECT nivel FROM SrhServidorNivelSalarialModel servidorNivel ");
		consulta.concatenar(" JOIN servidorNivel.nivelSalarial nivel ");
		consulta.concatenar(" JOIN servidorNivel.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		// The most recent dtAlteracao comes first, and on the same date the higher id wins. For
		// example, with changes 8 and 9 on one date, the level of change 9 is returned.
		consulta.concatenar(" ORDER BY servidorNivel.dtAlteracao DESC, servidorNivel.idServidorNivelSalarial DESC ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return dao.buscarPrimeiroResultado(consulta);
	}
}
