package es.solbetra.business.calculo.bean;

import java.util.List;

public class ExtraiAtrasos {
	public ExtraiAtrasos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object extrair() {
		throw new UnsupportedOperationException("GAP");
	}
}
