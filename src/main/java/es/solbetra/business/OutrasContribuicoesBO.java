package es.solbetra.business;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import java.util.List;

public class OutrasContribuicoesBO {
	public OutrasContribuicoesBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhOutrasContribuicoesModel> getOutrasContribuicoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
