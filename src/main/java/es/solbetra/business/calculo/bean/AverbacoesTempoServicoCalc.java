package es.solbetra.business.calculo.bean;

public class AverbacoesTempoServicoCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AverbacoesTempoServicoCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AverbacoesTempoServicoCalc() {
	}
}
