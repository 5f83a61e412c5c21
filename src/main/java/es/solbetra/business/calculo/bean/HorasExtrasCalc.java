package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import java.util.List;

public class HorasExtrasCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public List<SrhHoraExtraModel> getHorasExtrasPorCompetencia(Integer numero, String texto, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public HorasExtrasCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public HorasExtrasCalc() {
	}
}
