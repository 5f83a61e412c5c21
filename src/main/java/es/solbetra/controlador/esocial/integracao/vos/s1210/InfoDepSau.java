package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.math.BigDecimal;

public class InfoDepSau {
	private String cpfDep;
	private BigDecimal vlrSaudeDep;

	public void setCpfDep(String cpfDep) {
		this.cpfDep = cpfDep;
	}

	public void setVlrSaudeDep(BigDecimal vlrSaudeDep) {
		this.vlrSaudeDep = vlrSaudeDep;
	}

	public String getCpfDep() {
		return cpfDep;
	}

	public BigDecimal getVlrSaudeDep() {
		return vlrSaudeDep;
	}
}
