package es.solbetra.business.calculo.bean;

import java.util.List;

public class ExtraiValoresLancados {
	public ExtraiValoresLancados(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object extraiValoresLancados() {
		throw new UnsupportedOperationException("GAP");
	}
}
