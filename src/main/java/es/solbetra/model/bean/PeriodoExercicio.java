package es.solbetra.model.bean;

public class PeriodoExercicio {
	public Object toPeriodo() {
		throw new UnsupportedOperationException("GAP");
	}

	public PeriodoExercicio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
