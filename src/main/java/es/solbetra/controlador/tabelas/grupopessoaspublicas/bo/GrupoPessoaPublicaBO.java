/*
 * Reads the public-person groups of the session's entity. Both queries take the entity code from
 * the DAO's session at each call and sort by group description. One of them also keeps only groups
 * with at least one item of a given public-person kind. Each call builds a new parameterized query
 * and hands it to the DAO, which is the only state kept.
 */
package es.solbetra.controlador.tabelas.grupopessoaspublicas.bo;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.List;

public class GrupoPessoaPublicaBO {

	private DaoBase dao;

	public GrupoPessoaPublicaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The groups of the entity that have an item for the given kind of public person.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhGrupoPessoaPublicaModel> getListSrhGrupoPessoaPublicaModel(TipoPessoaPublicaType tipoPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoPessoaPublicaModel.class);
		// DISTINCT is needed because the join over items gives one row per matching item, so a
		// group with two items of the kind would otherwise come back twice.
		consulta.concatenar(" SELECT DISTINCT grupo FROM SrhGrupoPessoaPublicaModel grupo ");
		consulta.concatenar(" JOIN grupo.entidade entidade ");
		consulta.concatenar(" JOIN grupo.listGrupoPessoaPublicaItem item ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND item.tipoPessoaPublica = :tipoPessoaPublica ");
		consulta.concatenar(" ORDER BY grupo.descricaoGrupo ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tipoPessoaPublica", tipoPessoaPublica);
		return dao.buscar(consulta);
	}

	/**
	 * All groups of the entity, with or without items; with no join on items, each group appears
	 * once without DISTINCT.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhGrupoPessoaPublicaModel> getListSrhGrupoPessoaPublicaModel() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoPessoaPublicaModel.class);
		consulta.concatenar(" SELECT grupo FROM SrhGrupoPessoaPublicaModel grupo ");
		consulta.concatenar(" JOIN grupo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY grupo.descricaoGrupo ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
