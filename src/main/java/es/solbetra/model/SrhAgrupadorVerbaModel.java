package es.solbetra.model;

public class SrhAgrupadorVerbaModel {
	private SrhAgrupadorVerbaModel agrupador;
	private Integer nrAgrupador;

	public SrhAgrupadorVerbaModel getAgrupador() {
		return agrupador;
	}

	public Integer getNrAgrupador() {
		return nrAgrupador;
	}
}
