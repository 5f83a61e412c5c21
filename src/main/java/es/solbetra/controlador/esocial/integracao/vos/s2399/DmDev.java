package es.solbetra.controlador.esocial.integracao.vos.s2399;

import java.util.List;

public class DmDev {
	private String ideDmDev;
	private List<IdeEstabLot> ideEstabLot;

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public List<IdeEstabLot> getIdeEstabLot() {
		return ideEstabLot;
	}
}
