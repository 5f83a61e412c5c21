package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhVerbaModel;

public class VerbaAdicionalTempoServico {
	public VerbaAdicionalTempoServico(SrhVerbaModel srhVerbaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
