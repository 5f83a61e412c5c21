package es.solbetra.business.calculo.util.helper;

import java.util.List;

public class TiposHorasExtras {
	private Object all;

	public Object getAll() {
		return all;
	}

	public TiposHorasExtras(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public TiposHorasExtras() {
	}
}
