package es.solbetra.business.calculo.terminoaposentadoria;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoTerminoAposentadoriaDAO {
	public List<SrhCalculoModel> getCalculosTerminoAposentadoriaHomologadosSemEmpenhoComItens(Object valor1, Object valor2, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoTerminoAposentadoriaDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
