package es.solbetra.business.reports.contribuicaoprevidenciaria;

import es.brucutu.model.Arquivo;
import es.common.dao.DaoBase;
import es.solbetra.controlador.relatorio.tempocontribuicao.FiltroContribuicaoPrevidenciariaModelView;

public class RelContribuicaoPrevidenciariaBO {
	public Arquivo getRelContribuicaoPrevidenciaria(FiltroContribuicaoPrevidenciariaModelView filtroContribuicaoPrevidenciariaModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public RelContribuicaoPrevidenciariaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
