package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.SrhNivelSalarialValorModel;

public class HistoricoSalarialReajusteNivel {
	public HistoricoSalarialReajusteNivel(SrhNivelSalarialValorModel srhNivelSalarialValorModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
