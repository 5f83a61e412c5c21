/*
 * Type of person used in calculation, with PESSOA as its only constant.
 */
package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialTipoPessoaCalculoType {
	PESSOA;
}
