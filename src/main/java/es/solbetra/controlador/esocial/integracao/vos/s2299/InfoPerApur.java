package es.solbetra.controlador.esocial.integracao.vos.s2299;

import java.util.List;

public class InfoPerApur {
	private List ideEstabLot;

	public void setIdeEstabLot(List ideEstabLot) {
		this.ideEstabLot = ideEstabLot;
	}

	public List getIdeEstabLot() {
		return ideEstabLot;
	}
}
