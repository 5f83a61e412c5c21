/*
 * Kinds of basic pay calculation; callers fall back to PROPORCIONAL when the type parameter is
 * absent.
 */
package es.solbetra.business.calculo.function.remuneracaobasica;

public enum TpRemuneracaoBasicaType {
	INTEGRALCHM,
	INTEGRALCHC,
	PROPORCIONAL;
}
