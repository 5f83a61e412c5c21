/*
 * Holds one alimony deduction inside an InfoIRCR: the income type it applies to, the dependant's
 * CPF and the deducted amount. It has the same shape as DedDepen but lacks DedDepen's integer
 * export getter.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.model.esocial.types.geral.EsocialTipoRendimentoIRType;
import java.math.BigDecimal;

public class PenAlim {
	private EsocialTipoRendimentoIRType tpRend;
	private String cpfDep;
	private BigDecimal vlrDedPenAlim;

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

	public BigDecimal getVlrDedPenAlim() {
		return vlrDedPenAlim;
	}

	public void setVlrDedPenAlim(BigDecimal vlrDedPenAlim) {
		this.vlrDedPenAlim = vlrDedPenAlim;
	}
}
