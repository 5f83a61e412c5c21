package es.solbetra.controlador.esocial.integracao.vos.s2399;

import java.util.List;

public class VerbasResc {
	private List<DmDev> dmDev;

	public List<DmDev> getDmDev() {
		return dmDev;
	}
}
