package es.solbetra.business;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import java.util.List;

public class AgrupadorVerbaBO {
	public AgrupadorVerbaBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAgrupadorVerbaModel> getAllAgrupadoresVerba() {
		throw new UnsupportedOperationException("GAP");
	}
}
