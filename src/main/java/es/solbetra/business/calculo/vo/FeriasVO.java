package es.solbetra.business.calculo.vo;

import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

public class FeriasVO {
	public FeriasVO(SrhFeriasModel srhFeriasModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
