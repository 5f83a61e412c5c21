package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import java.util.List;

public class FaltasCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public List<SrhFaltaModel> getFaltasPorCompetencia(Integer numero, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public FaltasCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public FaltasCalc() {
	}
}
