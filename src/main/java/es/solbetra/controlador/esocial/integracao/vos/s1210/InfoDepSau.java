/*
 * Holds the health-plan amount for one dependant, identified by CPF, inside a PlanSaude entry.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.math.BigDecimal;

public class InfoDepSau {
	private String cpfDep;
	private BigDecimal vlrSaudeDep;

	public String getCpfDep() {
		return cpfDep;
	}

	public void setCpfDep(String cpfDep) {
		this.cpfDep = cpfDep;
	}

	public BigDecimal getVlrSaudeDep() {
		return vlrSaudeDep;
	}

	public void setVlrSaudeDep(BigDecimal vlrSaudeDep) {
		this.vlrSaudeDep = vlrSaudeDep;
	}
}
