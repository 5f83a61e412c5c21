/*
 * Plain constants for a partial or total meal-voucher discount, where NAO_ENUMERADO is ordinal 0.
 */
package es.solbetra.types;

public enum TpValeAlimentacaoTipoDescontoType {
	NAO_ENUMERADO,
	PARCIAL,
	TOTAL;
}
