/*
 * Groupings of the analytical summary; the header prints the chosen constant's name.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.type;

public enum TpAgrupamentoResumoAnaliticoType {
	COMPETENCIA,
	ORGAO,
	LOCAL_TRABALHO,
	GRUPO_REAJUSTE,
	FONTE_RECURSO;
}
