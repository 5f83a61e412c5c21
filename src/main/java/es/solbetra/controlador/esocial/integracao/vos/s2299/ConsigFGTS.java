/*
 * Holds two String fields for the S-2299 consignment block: insConsig and the contract number
 * nrContr, both null until set.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class ConsigFGTS {
	private String insConsig;
	private String nrContr;

	public String getInsConsig() {
		return insConsig;
	}

	public void setInsConsig(String insConsig) {
		this.insConsig = insConsig;
	}

	public String getNrContr() {
		return nrContr;
	}

	public void setNrContr(String nrContr) {
		this.nrContr = nrContr;
	}
}
