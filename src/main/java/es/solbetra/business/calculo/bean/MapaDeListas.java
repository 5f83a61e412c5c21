package es.solbetra.business.calculo.bean;

import java.util.List;
import java.util.Map;

public class MapaDeListas {
	private List<?> elementos;

	public List<?> getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public MapaDeListas(Map map) {
		throw new UnsupportedOperationException("GAP");
	}
}
