package es.solbetra.business.calculo.bean;

import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;

public class ConsignacoesRepBancarioCal {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhConsignacaoRepBancarioModel getConsignacao(Integer numero1, Integer numero2, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ConsignacoesRepBancarioCal(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ConsignacoesRepBancarioCal() {
	}
}
