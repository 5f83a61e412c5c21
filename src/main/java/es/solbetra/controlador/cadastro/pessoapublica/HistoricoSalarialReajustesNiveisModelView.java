package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhNivelSalarialValorModel;

public class HistoricoSalarialReajustesNiveisModelView {
	public HistoricoSalarialReajustesNiveisModelView(SrhNivelSalarialValorModel srhNivelSalarialValorModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
