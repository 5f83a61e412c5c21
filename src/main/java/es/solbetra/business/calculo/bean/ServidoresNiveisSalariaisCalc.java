package es.solbetra.business.calculo.bean;

public class ServidoresNiveisSalariaisCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ServidoresNiveisSalariaisCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ServidoresNiveisSalariaisCalc() {
	}
}
