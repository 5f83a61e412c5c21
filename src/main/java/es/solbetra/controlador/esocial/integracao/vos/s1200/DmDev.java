/*
 * Holds one S-1200 demonstrative: its identifier, the worker category as a BigInteger, and the
 * InfoPerApur that lists the establishments and remunerations of the period.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.math.BigInteger;

public class DmDev {
	private String ideDmDev;
	private BigInteger codCateg;
	private InfoPerApur infoPerApur;

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(String ideDmDev) {
		this.ideDmDev = ideDmDev;
	}

	public BigInteger getCodCateg() {
		return codCateg;
	}

	public void setCodCateg(BigInteger codCateg) {
		this.codCateg = codCateg;
	}

	public InfoPerApur getInfoPerApur() {
		return infoPerApur;
	}

	public void setInfoPerApur(InfoPerApur infoPerApur) {
		this.infoPerApur = infoPerApur;
	}
}
