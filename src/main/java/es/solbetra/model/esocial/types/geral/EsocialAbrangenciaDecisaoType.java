/*
 * Two scopes a decision can cover: IRRF and social contributions.
 */
package es.solbetra.model.esocial.types.geral;

public enum EsocialAbrangenciaDecisaoType {
	IRRF,
	CONTRIBUICOES_SOCIAIS;
}
