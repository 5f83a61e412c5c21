/*
 * Root of the S-1200 event body: the shared IdeEvento header, the worker identification and one
 * DmDev per demonstrative. S1200EnvioDTO wraps it, and S1202EnvioDTO reuses it as evtRmnRPPS.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import java.util.List;

public class EvtRemun {
	private IdeEvento ideEvento;
	private IdeTrabalhador ideTrabalhador;
	private List<DmDev> dmDev;

	public IdeEvento getIdeEvento() {
		return ideEvento;
	}

	public void setIdeEvento(IdeEvento ideEvento) {
		this.ideEvento = ideEvento;
	}

	public IdeTrabalhador getIdeTrabalhador() {
		return ideTrabalhador;
	}

	public void setIdeTrabalhador(IdeTrabalhador ideTrabalhador) {
		this.ideTrabalhador = ideTrabalhador;
	}

	public List<DmDev> getDmDev() {
		return dmDev;
	}

	public void setDmDev(List<DmDev> dmDev) {
		this.dmDev = dmDev;
	}
}
