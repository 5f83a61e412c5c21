package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class DmDev {
	private InfoPerApur infoPerApur;
	private String ideDmDev;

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
