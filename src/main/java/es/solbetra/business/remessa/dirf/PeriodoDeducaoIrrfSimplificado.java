package es.solbetra.business.remessa.dirf;

public class PeriodoDeducaoIrrfSimplificado {
	private Object asPeriodo;

	public Object getAsPeriodo() {
		return asPeriodo;
	}
}
