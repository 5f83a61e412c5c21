package es.solbetra.business.calculo.bean;

public class PlantoesCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public PlantoesCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public PlantoesCalc() {
	}
}
