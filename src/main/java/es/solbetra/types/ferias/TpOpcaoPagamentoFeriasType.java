/*
 * Two constants, INTEGRAL and PERIODO_GOZO; the férias built by DadosDeTeste use PERIODO_GOZO.
 */
package es.solbetra.types.ferias;

public enum TpOpcaoPagamentoFeriasType {
	INTEGRAL,
	PERIODO_GOZO;
}
