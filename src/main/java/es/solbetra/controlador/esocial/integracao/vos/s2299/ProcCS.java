package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class ProcCS {
	private Object nrProcJud;

	public void setNrProcJud(Object nrProcJud) {
		this.nrProcJud = nrProcJud;
	}
}
