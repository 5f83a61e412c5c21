/*
 * Selects how SrhVlFaltasMesFunction values faltas: per workload hour or per day.
 */
package es.solbetra.business.calculo.function.falta.vlfaltas;

public enum TpCalculoFaltasType {
	VALORPORCARGAHORARIA,
	VALORPORDIA;
}
