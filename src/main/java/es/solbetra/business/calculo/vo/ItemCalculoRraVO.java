package es.solbetra.business.calculo.vo;

import es.solbetra.model.calculorra.SrhItemCalculoRraModel;

public class ItemCalculoRraVO {
	public ItemCalculoRraVO(SrhItemCalculoRraModel srhItemCalculoRraModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
