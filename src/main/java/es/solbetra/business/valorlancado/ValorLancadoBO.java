package es.solbetra.business.valorlancado;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import java.util.List;

public class ValorLancadoBO {
	public ValorLancadoBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhValorLancadoModel> getValoresLancadosPorExercicio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhValorLancadoModel> getValoresLancadosPorCompetencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
