/*
 * Plain constants for the meal-voucher hours rule, where NAO_ENUMERADO takes ordinal 0.
 */
package es.solbetra.types;

public enum TpValeAlimentacaoQuantidadeHorasType {
	NAO_ENUMERADO,
	MAIOR_QUE_CARGA_HORARIA_DIARIA,
	MAIOR_QUE_VALOR_DEFINIDO;
}
