package es.solbetra.business.calculo.rescisao;

import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class AvisoFeriasSemCalculoNaRescisao {
	public List<String> montarAvisos(List list1, List list2, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
