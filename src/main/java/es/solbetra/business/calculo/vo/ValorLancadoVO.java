package es.solbetra.business.calculo.vo;

import es.solbetra.model.movimento.SrhValorLancadoModel;

public class ValorLancadoVO {
	public ValorLancadoVO(SrhValorLancadoModel srhValorLancadoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
