/*
 * Reads in one query the verba-level configurations of the given exercise whose verba belongs to
 * the session's entity, with verba and natureza despesa fetched alongside. The result has the
 * element type of SelecionaNaturezaDespesa's last tier.
 */
package es.solbetra.business.remessa.contabil.verba;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.integracaocontabil.SrhVerbaNaturezaDespesaModel;

import java.util.List;

/**
 * The natureza despesa of each verba configured for an exercise of the entity.
 */
public class VerbaNaturezaDespesaBO {

	private DaoBase dao;

	public VerbaNaturezaDespesaBO(DaoBase dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public List<SrhVerbaNaturezaDespesaModel> getListVerbaNaturezaDespesasPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaNaturezaDespesaModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhVerbaNaturezaDespesaModel configuracao ");
		consulta.concatenar(" JOIN FETCH configuracao.verba verba ");
		consulta.concatenar(" JOIN FETCH configuracao.naturezaDespesa naturezaDespesa ");
		consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
		// The exercise is taken from the configuration and the entity from the verba. With no
		// ORDER BY, the order among duplicates, which decides a first-match lookup, is left to the
		// database.
		consulta.concatenar(" AND configuracao.exercicio = :exercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
