package es.solbetra.business.calculo.function.service;

import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class CalculaVerba {
	private Object rc;

	public VerbaCalculada calcularVerba(SrhVerbaModel srhVerbaModel, Object valor, List list1, List list2) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getRc() {
		return rc;
	}
}
