/*
 * Holds the verbasResc block of an S-2399 envio: dmDev demonstratives, procJudTrab entries and an
 * InfoMV block, without the procCS of the s2299 version. The conference report reads only dmDev
 * and skips the envio when it is null.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2399;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoMV;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ProcJudTrab;
import java.util.List;

public class VerbasResc {
	private List<DmDev> dmDev;
	private List<ProcJudTrab> procJudTrab;
	private InfoMV infoMV;

	public List<DmDev> getDmDev() {
		return dmDev;
	}

	public void setDmDev(List<DmDev> dmDev) {
		this.dmDev = dmDev;
	}

	public List<ProcJudTrab> getProcJudTrab() {
		return procJudTrab;
	}

	public void setProcJudTrab(List<ProcJudTrab> procJudTrab) {
		this.procJudTrab = procJudTrab;
	}

	public InfoMV getInfoMV() {
		return infoMV;
	}

	public void setInfoMV(InfoMV infoMV) {
		this.infoMV = infoMV;
	}
}
