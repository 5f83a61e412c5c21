package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.util.List;

public class IdeEstabLotPerApur {
	private List<RemunPerApur> remunPerApur;
	private String nrInsc;
	private Object tpInsc;

	public void setRemunPerApur(List<RemunPerApur> remunPerApur) {
		this.remunPerApur = remunPerApur;
	}

	public List<RemunPerApur> getRemunPerApur() {
		return remunPerApur;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}

	public void setTpInsc(Object tpInsc) {
		this.tpInsc = tpInsc;
	}
}
