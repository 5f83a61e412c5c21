package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.util.List;

public class IdeEstabLotPerApur {
	private List remunPerApur;
	private String nrInsc;
	private Object tpInsc;

	public void setRemunPerApur(List remunPerApur) {
		this.remunPerApur = remunPerApur;
	}

	public List getRemunPerApur() {
		return remunPerApur;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}

	public void setTpInsc(Object tpInsc) {
		this.tpInsc = tpInsc;
	}

	public Object get(int numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
