package es.solbetra.business.calculo.terminoaposentadoria;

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
 * Consultas dos cálculos de término de aposentadoria para a remessa contábil.
 */
public class CalculoTerminoAposentadoriaDAO extends DaoBase {

	public CalculoTerminoAposentadoriaDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Cálculos de término de aposentadoria homologados no período com itens ainda não empenhados.
	 */
	public List<SrhCalculoModel> getCalculosTerminoAposentadoriaHomologadosSemEmpenhoComItens(Date dataInicio, Date dataFim, List<SrhTipoCalculoLoteModel> lotes) {
		// Only the calculation type differs from the pension DAO. The null argument and the false
		// flag go unchanged to the shared query in CalculoDAO.
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.TERMINO_APOSENTADORIA, null, dataInicio, dataFim, lotes, false);
	}
}
