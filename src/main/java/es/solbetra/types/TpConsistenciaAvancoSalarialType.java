/*
 * Salary advance check outcome: all fine, all with remarks, or all lost.
 */
package es.solbetra.types;

public enum TpConsistenciaAvancoSalarialType {
	TODOS_OK,
	TODOS_OBSERVACAO,
	TODOS_PERDEU;
}
