package es.solbetra.business.calculo.ajustepatronais;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class AjustePatronalFeriasRGPSBO {
	public AjustePatronalFeriasRGPSBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public void executar(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
