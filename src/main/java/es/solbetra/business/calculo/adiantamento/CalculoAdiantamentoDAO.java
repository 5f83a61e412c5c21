package es.solbetra.business.calculo.adiantamento;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Consultas dos cálculos de adiantamento para a remessa contábil.
 */
public class CalculoAdiantamentoDAO extends DaoBase {

	public CalculoAdiantamentoDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Cálculos de adiantamento homologados da competência com itens ainda não empenhados.
	 */
	public List<SrhCalculoModel> getCalculosAdiantamentosHomologadosSemEmpenhoComItens(Integer idCompetencia, List<SrhTipoCalculoLoteModel> lotes) {
		// Uses the shared CalculoDAO query with the type fixed to ADIANTAMENTO and passes the
		// given lots unchanged.
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.ADIANTAMENTO, idCompetencia, null, null, lotes, false);
	}
}
