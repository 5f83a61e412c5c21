/*
 * Wraps the ideEstabLot list of an s2299 DmDev. The conference report skips the demonstrative when
 * the wrapper or the list is null.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

import java.util.List;

public class InfoPerApur {
	private List<IdeEstabLot> ideEstabLot;

	public List<IdeEstabLot> getIdeEstabLot() {
		return ideEstabLot;
	}

	public void setIdeEstabLot(List<IdeEstabLot> ideEstabLot) {
		this.ideEstabLot = ideEstabLot;
	}
}
