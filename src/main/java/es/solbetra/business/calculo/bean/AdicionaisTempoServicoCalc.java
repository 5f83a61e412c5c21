package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;

public class AdicionaisTempoServicoCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhServidorAtsModel getAtsServidor(String texto, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public AdicionaisTempoServicoCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AdicionaisTempoServicoCalc() {
	}
}
