package es.solbetra.business.calculo.bean;

public class FeriasCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getFerias(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public FeriasCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public FeriasCalc() {
	}
}
