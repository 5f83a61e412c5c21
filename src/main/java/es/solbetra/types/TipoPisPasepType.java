/*
 * Two bare constants, PIS and PASEP, with no attached data.
 */
package es.solbetra.types;

public enum TipoPisPasepType {
	PIS,
	PASEP;
}
