/*
 * Body of the S-1210 event: the IdeEvento1210 header, a different type from the IdeEvento used by
 * S-1200 and S-1207, and the beneficiary block.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento1210;

public class EvtPgtos {
	private IdeEvento1210 ideEvento;
	private IdeBenef ideBenef;

	public IdeEvento1210 getIdeEvento() {
		return ideEvento;
	}

	public void setIdeEvento(IdeEvento1210 ideEvento) {
		this.ideEvento = ideEvento;
	}

	public IdeBenef getIdeBenef() {
		return ideBenef;
	}

	public void setIdeBenef(IdeBenef ideBenef) {
		this.ideBenef = ideBenef;
	}
}
