package es.solbetra.model.bean;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;

/**
 * A calendar year (exercício): from the 1st of January to the 31st of December.
 */
public class PeriodoExercicio {
	private final Integer exercicio;

	public PeriodoExercicio(Integer numero) {
		this.exercicio = numero;
	}

	/**
	 * Builds a new Periodo on each call, with both ends in the same year, exercicio.
	 */
	public Periodo toPeriodo() {
		return new Periodo(TreatDate.getDate(1, 1, exercicio), TreatDate.getDate(31, 12, exercicio));
	}
}
