/*
 * Complement modes for the minimum wage function; PROPORCIONAL applies when no parameter is given.
 */
package es.solbetra.business.calculo.function.salariominimo.complemento;

public enum TpComplementoSalarioMinimoType {
	INTEGRALCHM,
	INTEGRALCHC,
	PROPORCIONAL;
}
