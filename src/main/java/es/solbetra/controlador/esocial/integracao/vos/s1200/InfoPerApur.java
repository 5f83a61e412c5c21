/*
 * Wraps the list of IdeEstabLotPerApur entries that make up one demonstrative's period.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.util.List;

public class InfoPerApur {
	private List<IdeEstabLotPerApur> ideEstabLot;

	public List<IdeEstabLotPerApur> getIdeEstabLot() {
		return ideEstabLot;
	}

	public void setIdeEstabLot(List<IdeEstabLotPerApur> ideEstabLot) {
		this.ideEstabLot = ideEstabLot;
	}
}
