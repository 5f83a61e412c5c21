package es.solbetra.controlador.esocial.integracao.vos.s1210;

public class DetReembTit {
	private Object tpInsc;
	private Object nrInsc;
	private Object vlrReemb;
	private Object vlrReembAnt;

	public void setTpInsc(Object tpInsc) {
		this.tpInsc = tpInsc;
	}

	public void setNrInsc(Object nrInsc) {
		this.nrInsc = nrInsc;
	}

	public void setVlrReemb(Object vlrReemb) {
		this.vlrReemb = vlrReemb;
	}

	public void setVlrReembAnt(Object vlrReembAnt) {
		this.vlrReembAnt = vlrReembAnt;
	}
}
