package es.solbetra.business.reports.contribuicaoprevidenciaria;

import es.solbetra.controlador.relatorio.tempocontribuicao.FiltroContribuicaoPrevidenciariaModelView;

public class RelatorioContribuicaoPrevidenciariaTarefa {
	public RelatorioContribuicaoPrevidenciariaTarefa(FiltroContribuicaoPrevidenciariaModelView filtroContribuicaoPrevidenciariaModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
