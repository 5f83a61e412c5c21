package es.solbetra.business.ferias;

import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import java.util.Date;
import java.util.List;

public class FeriasBO {
	public FeriasBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> getFeriasPorExercicio(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPeriodoFeriasModel> getPeriodosGozoPorData(Date date, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> obterFeriasPorDataLancamento(Date date, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
