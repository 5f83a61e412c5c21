package es.solbetra.business.calendario;

import es.model.web.model.WebCalendarioModel;
import es.solbetra.business.calculo.CalculoDAO;
import java.util.List;

public class CalendarioBO {
	public CalendarioBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<WebCalendarioModel> getListCalendarioPorEntidadeBetweenDtCalendario(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
