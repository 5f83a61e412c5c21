package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.types.TpRegimeCalculoType;

public class RegimeDeCalculoBO {

	private DaoBase dao;

	public RegimeDeCalculoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * True when the system parameters set the cash regime (the competence of a payment is the one
	 * of its calculation).
	 */
	public boolean ehRegimeCaixa() {
		// Parameters are loaded again on each call. With no parameter row the answer is false.
		SrhParametroModel parametro = new SrhParameterSystemBO(dao).carregarParametros();
		return parametro != null && TpRegimeCalculoType.CAIXA.equals(parametro.getRegimeCalculo());
	}
}
