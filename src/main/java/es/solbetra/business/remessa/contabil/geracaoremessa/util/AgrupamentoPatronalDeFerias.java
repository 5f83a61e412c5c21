package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.calculo.SrhItemCalculoModel;

public class AgrupamentoPatronalDeFerias {
	public boolean podeAgrupar(SrhItemCalculoModel srhItemCalculoModel, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
