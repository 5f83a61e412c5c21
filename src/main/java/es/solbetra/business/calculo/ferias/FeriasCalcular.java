package es.solbetra.business.calculo.ferias;

import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import java.util.List;

public class FeriasCalcular {
	private SrhFeriasModel ferias;

	public SrhFeriasModel getFerias() {
		return ferias;
	}

	public void comMatriculas(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public FeriasCalcular(SrhFeriasModel srhFeriasModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
