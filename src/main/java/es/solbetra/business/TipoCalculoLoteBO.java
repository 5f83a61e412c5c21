/*
 * Reads the accounting batches linked to a calculation type in the session's entity with one
 * query. The query can be narrowed to a single batch id and is ordered by batch code.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

public class TipoCalculoLoteBO {

	private DaoBase dao;

	public TipoCalculoLoteBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Accounting batches configured for the calculation type in the entity, with the batch and the
	 * integration agent loaded; with an id only that batch.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhTipoCalculoLoteModel> obterListaTipoCalculoLoteContabil(TpCalculoType tpCalculo, Integer idLoteSrh) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTipoCalculoLoteModel.class);
		consulta.concatenar(" SELECT tipoCalculoLote FROM SrhTipoCalculoLoteModel tipoCalculoLote ");
		// Inner fetch join: a row without an accounting batch is dropped, and the batch comes back
		// loaded with its row.
		consulta.concatenar(" JOIN FETCH tipoCalculoLote.loteContabil loteContabil ");
		// Left fetch join keeps rows that have no integration agent; for those rows the agent is
		// null.
		consulta.concatenar(" LEFT JOIN FETCH tipoCalculoLote.agenteIntegrador agenteIntegrador ");
		consulta.concatenar(" JOIN tipoCalculoLote.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND tipoCalculoLote.tpCalculo = :tpCalculo ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		// A null id leaves this filter off, so every batch configured for the calculation type is
		// returned.
		if (idLoteSrh != null) {
			consulta.concatenar(" AND loteContabil.idLoteSrh = :idLoteSrh ");
			consulta.adicionarParametro("idLoteSrh", idLoteSrh);
		}
		// Ordering by the batch code gives callers the batches in a stable sequence.
		consulta.concatenar(" ORDER BY loteContabil.codLoteSrh ");
		return dao.buscar(consulta);
	}
}
