package es.solbetra.business.calculo.bean;

public class VerbasNaoCalcularCalc {
	public VerbasNaoCalcularCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
