/*
 * Distinguishes an acquisition period from a calculation period.
 */
package es.solbetra.types;

public enum TpDsPeriodoType {
	AQUISITIVO,
	CALCULO;
}
