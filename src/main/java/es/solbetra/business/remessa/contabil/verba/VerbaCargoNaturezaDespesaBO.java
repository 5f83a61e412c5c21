/*
 * Reads in one query the per-cargo configurations of the given exercise whose verba belongs to the
 * session's entity, with verba and natureza despesa fetched alongside. The result has the element
 * type that SelecionaNaturezaDespesa takes for its cargo tier.
 */
package es.solbetra.business.remessa.contabil.verba;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoNatDespesaModel;

import java.util.List;

/**
 * The natureza despesa of each verba per cargo configured for an exercise of the entity.
 */
public class VerbaCargoNaturezaDespesaBO {

	private DaoBase dao;

	public VerbaCargoNaturezaDespesaBO(DaoBase dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public List<SrhVerbaCargoNatDespesaModel> getListVerbaNaturezaDespesaPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaCargoNatDespesaModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhVerbaCargoNatDespesaModel configuracao ");
		// Inner fetch joins drop configurations lacking a verba or a natureza. With no ORDER BY,
		// the list order is the database's.
		consulta.concatenar(" JOIN FETCH configuracao.verba verba ");
		consulta.concatenar(" JOIN FETCH configuracao.naturezaDespesa naturezaDespesa ");
		consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.exercicio = :exercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
