package es.solbetra.business.cargo;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import java.util.List;
import javax.persistence.EntityManager;

public class CargoDAO extends DaoBase {
	public CargoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		super(entityManager, auxSessionModel);
	}

	public List<CargoOcupadoModelView> getCargosOcupados() {
		throw new UnsupportedOperationException("GAP");
	}
}
