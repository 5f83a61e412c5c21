/*
 * Plain constants choosing accrual (COMPETENCIA) or cash (CAIXA) calculation.
 */
package es.solbetra.types;

public enum TpRegimeCalculoType {
	COMPETENCIA,
	CAIXA;
}
