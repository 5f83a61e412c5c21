package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import java.util.List;

public class AdicionaisNoturnosCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosPorCompetencia(Integer numero, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AdicionaisNoturnosCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AdicionaisNoturnosCalc() {
	}
}
