package es.solbetra.business.calculo.bean;

public class OutrasContribuicoesCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public OutrasContribuicoesCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public OutrasContribuicoesCalc() {
	}
}
