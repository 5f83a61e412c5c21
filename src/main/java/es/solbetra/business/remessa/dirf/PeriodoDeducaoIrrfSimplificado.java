package es.solbetra.business.remessa.dirf;

import es.brucutu.model.Periodo;

public class PeriodoDeducaoIrrfSimplificado {
	private Periodo asPeriodo;

	public Periodo getAsPeriodo() {
		return asPeriodo;
	}
}
