/*
 * Retiree and pensioner contribution: one fixed rate or a rate table.
 */
package es.solbetra.types;

public enum TpFaixaPrevidenciaAposentadoPensionistaType {
	ALIQUOTA_FIXA,
	ALIQUOTA_TABELA;
}
