package es.solbetra.business.calculo.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import java.util.List;

public class AjusteRPPSDecimoBO {
	public AjusteRPPSDecimoBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public void executar(List list, SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel, SrhCompetenciaModel srhCompetenciaModel, SrhParametroModel srhParametroModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
