package es.solbetra.business.calculo.bean;

import java.util.List;

public class Feriados {
	private Object all;

	public Object getAll() {
		return all;
	}

	public Feriados(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Feriados() {
	}
}
