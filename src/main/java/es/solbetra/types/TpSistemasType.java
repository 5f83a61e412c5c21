/*
 * Plain constants naming the two systems, SRH and RH.
 */
package es.solbetra.types;

public enum TpSistemasType {
	SRH,
	RH;
}
