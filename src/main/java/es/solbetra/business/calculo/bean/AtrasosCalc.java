package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import java.util.List;

public class AtrasosCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public List<SrhAtrasoModel> getAtrasosPorCompetencia(Integer numero, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AtrasosCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AtrasosCalc() {
	}
}
