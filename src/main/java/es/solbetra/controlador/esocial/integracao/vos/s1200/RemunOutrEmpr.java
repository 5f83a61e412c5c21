/*
 * Describes remuneration from another employer: that employer's registration type and number, a
 * category code and the amount. The amount is kept as a BigDecimal, so monetary values avoid
 * floating-point rounding.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.math.BigDecimal;
import java.math.BigInteger;

public class RemunOutrEmpr {
	private Integer tpInsc;
	private String nrInsc;
	private BigInteger codCateg;
	private BigDecimal vlrRemunOE;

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

	public BigInteger getCodCateg() {
		return codCateg;
	}

	public void setCodCateg(BigInteger codCateg) {
		this.codCateg = codCateg;
	}

	public BigDecimal getVlrRemunOE() {
		return vlrRemunOE;
	}

	public void setVlrRemunOE(BigDecimal vlrRemunOE) {
		this.vlrRemunOE = vlrRemunOE;
	}
}
