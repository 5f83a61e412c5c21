/*
 * Holds one S-2299 demonstrative: its identifier and its InfoPerApur. Unlike the S-1200 DmDev of
 * the same name, it has no category code.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class DmDev {
	private String ideDmDev;
	private InfoPerApur infoPerApur;

	public String getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(String ideDmDev) {
		this.ideDmDev = ideDmDev;
	}

	public InfoPerApur getInfoPerApur() {
		return infoPerApur;
	}

	public void setInfoPerApur(InfoPerApur infoPerApur) {
		this.infoPerApur = infoPerApur;
	}
}
