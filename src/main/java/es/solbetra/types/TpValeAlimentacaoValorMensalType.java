/*
 * Plain constants for a monthly meal-voucher value set by workload hours or fixed.
 */
package es.solbetra.types;

public enum TpValeAlimentacaoValorMensalType {
	PORCARGAHORARIA,
	FIXO;
}
