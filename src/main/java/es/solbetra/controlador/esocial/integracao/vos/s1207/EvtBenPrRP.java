/*
 * Body of the S-1207 event: the shared IdeEvento header and one DmDevBeneficio per demonstrative.
 * The beneficiary CPF sits directly at this level, not in a separate identification object as in
 * S-1200.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1207;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;
import java.util.List;

public class EvtBenPrRP {
	private IdeEvento ideEvento;
	private String cpfBenef;
	private List<DmDevBeneficio> dmDev;

	public IdeEvento getIdeEvento() {
		return ideEvento;
	}

	public void setIdeEvento(IdeEvento ideEvento) {
		this.ideEvento = ideEvento;
	}

	public String getCpfBenef() {
		return cpfBenef;
	}

	public void setCpfBenef(String cpfBenef) {
		this.cpfBenef = cpfBenef;
	}

	public List<DmDevBeneficio> getDmDev() {
		return dmDev;
	}

	public void setDmDev(List<DmDevBeneficio> dmDev) {
		this.dmDev = dmDev;
	}
}
