package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.math.BigInteger;

public class RemunOutrEmpr {
	private BigInteger codCateg;
	private Object vlrRemunOE;
	private Object tpInsc;

	public void setCodCateg(BigInteger codCateg) {
		this.codCateg = codCateg;
	}

	public void setVlrRemunOE(Object vlrRemunOE) {
		this.vlrRemunOE = vlrRemunOE;
	}

	public void setTpInsc(Object tpInsc) {
		this.tpInsc = tpInsc;
	}
}
