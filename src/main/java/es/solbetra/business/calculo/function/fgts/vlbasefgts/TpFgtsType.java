/*
 * Values of the TipoFgts parameter that VlBaseFgtsFactory uses to choose the FGTS base function.
 */
package es.solbetra.business.calculo.function.fgts.vlbasefgts;

public enum TpFgtsType {
	MES,
	ANO,
	SOMENTEINCIDENCIAS;
}
