package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

public class ItemPertenceACompetenciaDaRemessa {
	public boolean deveProcessar(SrhItemCalculoModel srhItemCalculoModel, TpCalculoType tpCalculoType, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
