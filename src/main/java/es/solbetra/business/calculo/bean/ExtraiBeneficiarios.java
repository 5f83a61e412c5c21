package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class ExtraiBeneficiarios {
	public ExtraiBeneficiarios(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object extrairBeneficiarios() {
		throw new UnsupportedOperationException("GAP");
	}
}
