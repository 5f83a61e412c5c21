/*
 * Holds the single nrProcJud String held in the procCS field of s2299 VerbasResc.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class ProcCS {
	private String nrProcJud;

	public String getNrProcJud() {
		return nrProcJud;
	}

	public void setNrProcJud(String nrProcJud) {
		this.nrProcJud = nrProcJud;
	}
}
