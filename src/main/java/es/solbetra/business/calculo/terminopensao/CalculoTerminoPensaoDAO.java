package es.solbetra.business.calculo.terminopensao;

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
 * Consultas dos cálculos de término de pensão para a remessa contábil.
 */
public class CalculoTerminoPensaoDAO extends DaoBase {

	public CalculoTerminoPensaoDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Cálculos de término de pensão homologados no período com itens ainda não empenhados.
	 */
	public List<SrhCalculoModel> getCalculosTerminoPensaoHomologadosSemEmpenhoComItens(Date dataInicio, Date dataFim, List<SrhTipoCalculoLoteModel> lotes) {
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.TERMINO_PENSAO, null, dataInicio, dataFim, lotes, false);
	}
}
