/*
 * Plain constants for the day or night shift, with no fields.
 */
package es.solbetra.types;

public enum TpPlantaoType {
	DIURNO,
	NOTURNO;
}
