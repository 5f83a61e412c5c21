package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.math.BigDecimal;

/**
 * Reimbursement of one health expense (provider and value of the current or of a previous year); used for the holder and, in detReembDep, for dependants.
 */
public class DetReembTit {
	/**
	 * tpInsc and nrInsc together identify the provider. nrInsc is a String, so leading zeros in
	 * the inscription are kept.
	 */
	private Integer tpInsc;
	private String nrInsc;
	private BigDecimal vlrReemb;
	/**
	 * Kept apart from vlrReemb so amounts of a previous year are reported separately from those of
	 * the current one.
	 */
	private BigDecimal vlrReembAnt;

	public Integer getTpInsc() {
		return tpInsc;
	}

	public void setTpInsc(Integer tpInsc) {
		this.tpInsc = tpInsc;
	}

	public String getNrInsc() {
		return nrInsc;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}

	public BigDecimal getVlrReemb() {
		return vlrReemb;
	}

	public void setVlrReemb(BigDecimal vlrReemb) {
		this.vlrReemb = vlrReemb;
	}

	public BigDecimal getVlrReembAnt() {
		return vlrReembAnt;
	}

	public void setVlrReembAnt(BigDecimal vlrReembAnt) {
		this.vlrReembAnt = vlrReembAnt;
	}
}
