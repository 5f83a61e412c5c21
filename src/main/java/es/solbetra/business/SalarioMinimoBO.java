package es.solbetra.business;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.controlador.cadastro.salariominimo.SalarioMinimoParaListagemModelView;
import es.solbetra.model.SrhSalarioMinimoModel;

public class SalarioMinimoBO {
	public SrhSalarioMinimoModel getSalarioMinimoVigente(SalarioMinimoParaListagemModelView salarioMinimoParaListagemModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public SalarioMinimoBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}
}
