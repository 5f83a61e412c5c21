/*
 * Holds one dependant deduction in the S-1210 IR complement: the income type, the dependant's CPF
 * and the deducted amount. getTpRendComoInteger exposes the income type as its export code.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.model.esocial.types.geral.EsocialTipoRendimentoIRType;
import java.math.BigDecimal;

public class DedDepen {
	private EsocialTipoRendimentoIRType tpRend;
	private String cpfDep;
	private BigDecimal vlrDedDep;

	public EsocialTipoRendimentoIRType getTpRend() {
		return tpRend;
	}

	public void setTpRend(EsocialTipoRendimentoIRType tpRend) {
		this.tpRend = tpRend;
	}

	public String getCpfDep() {
		return cpfDep;
	}

	public void setCpfDep(String cpfDep) {
		this.cpfDep = cpfDep;
	}

	public BigDecimal getVlrDedDep() {
		return vlrDedDep;
	}

	public void setVlrDedDep(BigDecimal vlrDedDep) {
		this.vlrDedDep = vlrDedDep;
	}

	/**
	 * The eSocial code of the income type, the order the deductions are listed in.
	 */
	public Integer getTpRendComoInteger() {
		// Returns null, rather than throwing, when no income type is set; otherwise it returns the
		// enum's export code.
		return tpRend == null ? null : tpRend.getCodigoExportacao();
	}
}
