package es.solbetra.business.calculo.terminoaposentadoria;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import java.util.List;

public class CargasCalculoTerminoAposentadoriaBO {
	public CargasCalculoTerminoAposentadoriaBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhTerminoAposentadoriaModel> getTerminosAposentadoriaCalcular(Object valor1, Object valor2, boolean indicador, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
