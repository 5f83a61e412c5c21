package es.solbetra.business.calculo.function;

public class SrhAbstractFunction {
	public Object getRc() {
		throw new UnsupportedOperationException("GAP");
	}

	public void copiarItensFunction(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
