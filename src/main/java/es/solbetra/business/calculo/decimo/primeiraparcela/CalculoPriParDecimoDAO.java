package es.solbetra.business.calculo.decimo.primeiraparcela;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoPriParDecimoDAO {
	public List<SrhCalculoModel> getCalculosPriParDecimoComItensHomologadosSemEmpenho(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoPriParDecimoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
