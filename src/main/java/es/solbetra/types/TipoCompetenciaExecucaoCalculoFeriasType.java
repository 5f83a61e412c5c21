/*
 * Two bare constants with no fields or methods beyond the enum's own.
 */
package es.solbetra.types;

public enum TipoCompetenciaExecucaoCalculoFeriasType {
	FERIAS_PROXIMA_COMPETENCIA,
	FERIAS_COMPETENCIA_VIGENTE;
}
