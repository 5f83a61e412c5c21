/*
 * Names two kinds of pension base: LIQUIDA and BRUTA.
 */
package es.solbetra.business.calculo.function.previdencia;

public enum TpBasePrevidenciaType {
	LIQUIDA,
	BRUTA;
}
