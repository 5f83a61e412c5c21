package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento1210;

public class EvtPgtos {
	private IdeBenef ideBenef;
	private IdeEvento1210 ideEvento;

	public void setIdeEvento(IdeEvento1210 ideEvento) {
		this.ideEvento = ideEvento;
	}

	public void setIdeBenef(IdeBenef ideBenef) {
		this.ideBenef = ideBenef;
	}

	public IdeBenef getIdeBenef() {
		return ideBenef;
	}
}
