package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import java.util.List;

public class EvtRemun {
	private List<DmDev> dmDev;
	private IdeEvento ideEvento;
	private IdeTrabalhador ideTrabalhador;

	public void setIdeEvento(IdeEvento ideEvento) {
		this.ideEvento = ideEvento;
	}

	public void setIdeTrabalhador(IdeTrabalhador ideTrabalhador) {
		this.ideTrabalhador = ideTrabalhador;
	}

	public void setDmDev(List<DmDev> dmDev) {
		this.dmDev = dmDev;
	}

	public List<DmDev> getDmDev() {
		return dmDev;
	}
}
