package es.solbetra.business.calculo.ajustepatronais;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import java.util.List;

public class AjustePatronalDecimoRGPSBO {
	public AjustePatronalDecimoRGPSBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public void executar(List list, SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel, SrhCompetenciaModel srhCompetenciaModel, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}
}
