/*
 * Part of a leave counted: INICIO the first DiasLimite days, FIM the rest.
 */
package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

public enum TpLimiteLicencaType {
	INICIO,
	FIM;
}
