package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.math.BigDecimal;
import java.math.BigInteger;

public class RemunOutrEmpr {
	private BigInteger codCateg;
	private BigDecimal vlrRemunOE;
	private Object tpInsc;
	private String nrInsc;

	public void setCodCateg(BigInteger codCateg) {
		this.codCateg = codCateg;
	}

	public void setVlrRemunOE(BigDecimal vlrRemunOE) {
		this.vlrRemunOE = vlrRemunOE;
	}

	public void setTpInsc(Object tpInsc) {
		this.tpInsc = tpInsc;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}
}
