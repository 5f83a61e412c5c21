/*
 * Whether a reference figure is an absolute value or a percentage.
 */
package es.solbetra.types;

public enum TpFormatoReferenciaType {
	VALOR,
	PERCENTUAL;
}
