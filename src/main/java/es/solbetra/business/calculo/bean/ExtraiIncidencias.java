package es.solbetra.business.calculo.bean;

import java.util.List;

public class ExtraiIncidencias {
	public ExtraiIncidencias(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object extrairIncidencias() {
		throw new UnsupportedOperationException("GAP");
	}
}
