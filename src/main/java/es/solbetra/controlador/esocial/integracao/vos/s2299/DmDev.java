package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class DmDev {
	private InfoPerApur infoPerApur;
	private Object ideDmDev;

	public void setInfoPerApur(InfoPerApur infoPerApur) {
		this.infoPerApur = infoPerApur;
	}

	public InfoPerApur getInfoPerApur() {
		return infoPerApur;
	}

	public Object getIdeDmDev() {
		return ideDmDev;
	}

	public void setIdeDmDev(Object ideDmDev) {
		this.ideDmDev = ideDmDev;
	}
}
