/*
 * Lists the accounting batches of the session's entity through the DAO, which also supplies that
 * session.
 */
package es.solbetra.business.remessa.contabil.configuracoes;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LoteSrhModel;

import java.util.List;

/**
 * Accounting batches (lotes) of the payroll registered in the accounting system for the entity.
 */
public class LoteContabilBO {

	private DaoBase dao;

	public LoteContabilBO(DaoBase dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public List<Scp55LoteSrhModel> getAllLotes() {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55LoteSrhModel.class);
		consulta.concatenar(" SELECT lote FROM Scp55LoteSrhModel lote ");
		consulta.concatenar(" WHERE lote.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY lote.codLoteSrh ");
		// The entity code comes from the DAO's session, so only batches of the logged-in entity
		// are returned, ordered by batch code.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
