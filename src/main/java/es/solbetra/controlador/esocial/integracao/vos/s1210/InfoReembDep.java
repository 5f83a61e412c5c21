package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.List;

public class InfoReembDep {
	private String cpfBenef;
	private List detReembDep;

	public String getCpfBenef() {
		return cpfBenef;
	}

	public void setDetReembDep(List detReembDep) {
		this.detReembDep = detReembDep;
	}

	public void setCpfBenef(String cpfBenef) {
		this.cpfBenef = cpfBenef;
	}
}
