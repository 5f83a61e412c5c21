package es.solbetra.business.calculo.bean;

public class DiariasCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public DiariasCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public DiariasCalc() {
	}
}
