/*
 * One S-2399 demonstrative keyed by ideDmDev. Unlike the s2299 DmDev, it holds ideEstabLot
 * directly, with no InfoPerApur wrapper.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2399;

import java.util.List;

public class DmDev {
	private String ideDmDev;
	private List<IdeEstabLot> ideEstabLot;

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(String ideDmDev) {
		this.ideDmDev = ideDmDev;
	}

	public List<IdeEstabLot> getIdeEstabLot() {
		return ideEstabLot;
	}

	public void setIdeEstabLot(List<IdeEstabLot> ideEstabLot) {
		this.ideEstabLot = ideEstabLot;
	}
}
