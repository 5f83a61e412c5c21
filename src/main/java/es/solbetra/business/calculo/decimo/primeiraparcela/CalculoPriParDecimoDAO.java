package es.solbetra.business.calculo.decimo.primeiraparcela;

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
 * Consultas dos cálculos da primeira parcela do décimo para a remessa contábil.
 */
public class CalculoPriParDecimoDAO extends DaoBase {

	public CalculoPriParDecimoDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Cálculos da primeira parcela homologados da competência com itens ainda não empenhados.
	 */
	public List<SrhCalculoModel> getCalculosPriParDecimoComItensHomologadosSemEmpenho(Integer idCompetencia, List<SrhTipoCalculoLoteModel> lotes) {
		// Same call as the second parcela's queries, differing only in the TpCalculoType; the
		// nulls and false are passed unchanged.
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.DECIMO_1A_PARCELA, idCompetencia, null, null, lotes, false);
	}
}
