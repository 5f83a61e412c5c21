package es.solbetra.business.calculo;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.bean.FeriasCalc;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import javax.persistence.EntityManager;

public class CalculoDAO extends DaoBase {
	public void insertExecucao(SrhExecucaoCalculoModel srhExecucaoCalculoModel, FeriasCalc feriasCalc) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		super(entityManager, auxSessionModel);
	}
}
