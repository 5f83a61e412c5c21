package es.solbetra.business.calculo.terminopensao;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoTerminoPensaoDAO {
	public List<SrhCalculoModel> getCalculosTerminoPensaoHomologadosSemEmpenhoComItens(Object valor1, Object valor2, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoTerminoPensaoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
