package es.solbetra.business.calculo.util.helper;

import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class Verbas {
	private List<SrhVerbaModel> vantagens;

	public Verbas(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVantagens() {
		return vantagens;
	}
}
