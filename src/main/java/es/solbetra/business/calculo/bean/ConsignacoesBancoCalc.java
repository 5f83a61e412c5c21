package es.solbetra.business.calculo.bean;

public class ConsignacoesBancoCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ConsignacoesBancoCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ConsignacoesBancoCalc() {
	}
}
