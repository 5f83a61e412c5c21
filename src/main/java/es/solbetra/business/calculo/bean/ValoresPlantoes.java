package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhValorPlantaoModel;
import java.util.List;

public class ValoresPlantoes {
	private Object all;

	public Object getAll() {
		return all;
	}

	public ValoresPlantoes(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValoresPlantoes() {
	}

	public SrhValorPlantaoModel getValorPlantao(Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
