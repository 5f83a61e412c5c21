package es.solbetra.business;

import es.solbetra.business.calculo.ferias.CalculoFeriasDAO;

public class RegimeDeCalculoBO {
	public RegimeDeCalculoBO(CalculoFeriasDAO calculoFeriasDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegimeCaixa() {
		throw new UnsupportedOperationException("GAP");
	}
}
