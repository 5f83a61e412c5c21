package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhCargaHorariaValorModel;

public class CargaHorariaValorVO {
	public CargaHorariaValorVO(SrhCargaHorariaValorModel srhCargaHorariaValorModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
