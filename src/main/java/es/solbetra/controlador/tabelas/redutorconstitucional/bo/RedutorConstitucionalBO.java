package es.solbetra.controlador.tabelas.redutorconstitucional.bo;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhRedutorConstitucionalModel;

public class RedutorConstitucionalBO {
	public RedutorConstitucionalBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRedutorConstitucionalModel getSrhRedutorConstitucionalModel(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
