package es.solbetra.model;

public class SrhAgrupadorVerbaModel {
	private SrhAgrupadorVerbaModel agrupador;
	private Object nrAgrupador;

	public SrhAgrupadorVerbaModel getAgrupador() {
		return agrupador;
	}

	public Object getNrAgrupador() {
		return nrAgrupador;
	}
}
