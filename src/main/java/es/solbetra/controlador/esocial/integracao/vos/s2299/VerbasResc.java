package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoMV;
import java.util.List;

public class VerbasResc {
	private List<DmDev> dmDev;
	private List procJudTrab;
	private InfoMV infoMV;
	private ProcCS procCS;

	public void setDmDev(List<DmDev> dmDev) {
		this.dmDev = dmDev;
	}

	public void setProcJudTrab(List procJudTrab) {
		this.procJudTrab = procJudTrab;
	}

	public void setInfoMV(InfoMV infoMV) {
		this.infoMV = infoMV;
	}

	public void setProcCS(ProcCS procCS) {
		this.procCS = procCS;
	}

	public List<DmDev> getDmDev() {
		return dmDev;
	}
}
