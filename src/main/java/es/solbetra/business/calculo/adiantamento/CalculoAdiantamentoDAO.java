package es.solbetra.business.calculo.adiantamento;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoAdiantamentoDAO {
	public List<SrhCalculoModel> getCalculosAdiantamentosHomologadosSemEmpenhoComItens(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoAdiantamentoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
