package es.solbetra.business.calculo.log.verbaremover;

import es.solbetra.model.SrhVerbaModel;

public class LogVerbaVerbaRemover {
	public LogVerbaVerbaRemover(SrhVerbaModel srhVerbaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
