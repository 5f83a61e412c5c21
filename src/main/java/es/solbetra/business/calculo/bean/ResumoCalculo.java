package es.solbetra.business.calculo.bean;

public class ResumoCalculo {
	public void appendRecuo() {
		throw new UnsupportedOperationException("GAP");
	}

	public void append(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
