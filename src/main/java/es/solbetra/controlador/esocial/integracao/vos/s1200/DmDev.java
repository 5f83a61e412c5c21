package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.math.BigInteger;

public class DmDev {
	private InfoPerApur infoPerApur;
	private String ideDmDev;
	private BigInteger codCateg;

	public void setCodCateg(BigInteger codCateg) {
		this.codCateg = codCateg;
	}

	public void setInfoPerApur(InfoPerApur infoPerApur) {
		this.infoPerApur = infoPerApur;
	}

	public InfoPerApur getInfoPerApur() {
		return infoPerApur;
	}

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(String ideDmDev) {
		this.ideDmDev = ideDmDev;
	}
}
