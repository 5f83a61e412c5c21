package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.List;

public class InfoReembDep {
	private StringBuffer cpfBenef;
	private List detReembDep;

	public StringBuffer getCpfBenef() {
		return cpfBenef;
	}

	public void setDetReembDep(List detReembDep) {
		this.detReembDep = detReembDep;
	}

	public void setCpfBenef(StringBuffer cpfBenef) {
		this.cpfBenef = cpfBenef;
	}
}
