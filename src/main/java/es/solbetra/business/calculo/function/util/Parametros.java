package es.solbetra.business.calculo.function.util;

import java.util.List;

public class Parametros {
	private boolean haElementos;

	public Parametro getParametroPorNome(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isParametroInformado(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public void add(Parametro parametro) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isHaElementos() {
		return haElementos;
	}

	public Parametros(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Parametros() {
	}

	public Object[] toArray() {
		throw new UnsupportedOperationException("GAP");
	}
}
