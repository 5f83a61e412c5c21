/*
 * Calculation-run timestamp logging: off, by registration, by pay item, or both.
 */
package es.solbetra.types;

public enum TpLogDateTimeExecucaoCalcType {
	NAO_EXECUTAR,
	MATRICULA,
	VERBA,
	MATRICULA_VERBA
}
