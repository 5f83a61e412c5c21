package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class VerbasIncidentes {
	public VerbasIncidentes(List list, IncidenciasCalc incidenciasCalc) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVerbasIncidencias(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
