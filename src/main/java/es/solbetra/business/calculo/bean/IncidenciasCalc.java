package es.solbetra.business.calculo.bean;

public class IncidenciasCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public IncidenciasCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public IncidenciasCalc() {
	}
}
