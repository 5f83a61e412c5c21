/*
 * Lists the reimbursements for one dependant, identified by cpfBenef. It reuses DetReembTit for
 * each provider and value, the same type the holder's lines use.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.List;

public class InfoReembDep {
	private String cpfBenef;
	private List<DetReembTit> detReembDep;

	public String getCpfBenef() {
		return cpfBenef;
	}

	public void setCpfBenef(String cpfBenef) {
		this.cpfBenef = cpfBenef;
	}

	public List<DetReembTit> getDetReembDep() {
		return detReembDep;
	}

	public void setDetReembDep(List<DetReembTit> detReembDep) {
		this.detReembDep = detReembDep;
	}
}
