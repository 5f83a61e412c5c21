package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class ConsigFGTS {
	private Object nrContr;
	private String insConsig;

	public void setNrContr(Object nrContr) {
		this.nrContr = nrContr;
	}

	public void setInsConsig(String insConsig) {
		this.insConsig = insConsig;
	}
}
