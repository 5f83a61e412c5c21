package es.solbetra.business;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.movimento.SrhPlantaoModel;
import java.util.List;

public class PlantaoBO {
	public PlantaoBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPlantaoModel> getPlantoesPorExercicio(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
