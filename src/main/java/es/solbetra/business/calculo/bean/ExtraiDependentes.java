package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class ExtraiDependentes {
	public ExtraiDependentes(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object extrairDependentes() {
		throw new UnsupportedOperationException("GAP");
	}
}
