package es.solbetra.business.calculo.bean;

import java.util.List;

public class ExtraiFerias {
	public ExtraiFerias(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object extrairFerias() {
		throw new UnsupportedOperationException("GAP");
	}
}
