package es.solbetra.controlador.esocial.integracao.vos.s2399;

import es.solbetra.controlador.esocial.integracao.vos.s1200.IdeEstabLotPerApur;

public class DmDev {
	private Object ideDmDev;
	private IdeEstabLotPerApur ideEstabLot;

	public Object getIdeDmDev() {
		return ideDmDev;
	}

	public IdeEstabLotPerApur getIdeEstabLot() {
		return ideEstabLot;
	}
}
