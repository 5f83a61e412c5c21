/*
 * Plain constants telling whether a leave keeps the vacation entitlement or loses it.
 */
package es.solbetra.types.ferias;

public enum TpAcaoParaAfastamentoFeriasType {
	COM_DIREITO,
	PERDE;
}
