package es.solbetra.business.calculo.ajustepatronais;

import es.brucutu.model.Arquivo;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import java.util.List;

public class AjustePatronalMensalRGPSBO {
	public AjustePatronalMensalRGPSBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo executar(boolean indicador1, List list, SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel, SrhCompetenciaModel srhCompetenciaModel, boolean indicador2) {
		throw new UnsupportedOperationException("GAP");
	}
}
