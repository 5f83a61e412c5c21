/*
 * Selects which count FeriasFunctionUtil.dias reads: direito, gozo or abono days.
 */
package es.solbetra.business.calculo.function.ferias;

public enum TpDiasFeriasType {
	DIASDIREITOGOZO,
	DIASGOZO,
	DIASABONO;
}
