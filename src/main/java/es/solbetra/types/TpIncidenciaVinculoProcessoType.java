/*
 * Which levy a process link bears on: IRRF, FGTS or social security.
 */
package es.solbetra.types;

public enum TpIncidenciaVinculoProcessoType {
	IRRF,
	FGTS,
	PREVIDENCIA;
}
