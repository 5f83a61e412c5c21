package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import java.util.List;

public class CalculoFeriasBO {
	public CalculoFeriasBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtras(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtras(int numero1, int numero2, SrhCompetenciaModel srhCompetenciaModel, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> getAfastamentos(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
