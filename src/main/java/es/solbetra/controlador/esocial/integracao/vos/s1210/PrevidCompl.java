/*
 * Holds one complementary pension deduction inside an InfoIRCR: the pension type enum, the
 * entity's CNPJ and four BigDecimal amounts.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.model.esocial.types.geral.EsocialPrevidenciaComplementarIRType;
import java.math.BigDecimal;

public class PrevidCompl {
	private EsocialPrevidenciaComplementarIRType tpPrev;
	private String cnpjEntidPC;
	private BigDecimal vlrDedPC;
	/**
	 * The fields ending in 13 are stored separately from vlrDedPC and vlrPatrocFunp. Each of the
	 * four is set on its own, and none is derived from another.
	 */
	private BigDecimal vlrDedPC13;
	/**
	 * All four amounts stay null until set, so a caller that reads them has to handle null.
	 */
	private BigDecimal vlrPatrocFunp;
	private BigDecimal vlrPatrocFunp13;

	public EsocialPrevidenciaComplementarIRType getTpPrev() {
		return tpPrev;
	}

	public void setTpPrev(EsocialPrevidenciaComplementarIRType tpPrev) {
		this.tpPrev = tpPrev;
	}

	public String getCnpjEntidPC() {
		return cnpjEntidPC;
	}

	public void setCnpjEntidPC(String cnpjEntidPC) {
		this.cnpjEntidPC = cnpjEntidPC;
	}

	public BigDecimal getVlrDedPC() {
		return vlrDedPC;
	}

	public void setVlrDedPC(BigDecimal vlrDedPC) {
		this.vlrDedPC = vlrDedPC;
	}

	public BigDecimal getVlrDedPC13() {
		return vlrDedPC13;
	}

	public void setVlrDedPC13(BigDecimal vlrDedPC13) {
		this.vlrDedPC13 = vlrDedPC13;
	}

	public BigDecimal getVlrPatrocFunp() {
		return vlrPatrocFunp;
	}

	public void setVlrPatrocFunp(BigDecimal vlrPatrocFunp) {
		this.vlrPatrocFunp = vlrPatrocFunp;
	}

	public BigDecimal getVlrPatrocFunp13() {
		return vlrPatrocFunp13;
	}

	public void setVlrPatrocFunp13(BigDecimal vlrPatrocFunp13) {
		this.vlrPatrocFunp13 = vlrPatrocFunp13;
	}
}
