package es.solbetra.business.falta;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.movimento.SrhFaltaModel;
import java.util.List;

public class FaltaBO {
	public FaltaBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFaltaModel> getFaltasPorExercicio(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
