/*
 * Choice between a BRUTA and a LIQUIDA base for IRRF.
 */
package es.solbetra.business.calculo.function.irrf;

public enum TpBaseIRRFType {
	BRUTA,
	LIQUIDA;
}
