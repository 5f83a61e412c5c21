package es.solbetra.model.esocial.types.geral;

/**
 * Indicador de desconto da contribuição previdenciária do trabalhador com múltiplos vínculos
 * (indMV do eSocial).
 */
public enum EsocialIndicadorDescontoContribuicaoPrevidenciariaType {
	/**
	 * Names carry the option number, not the ordinal: OPCAO_2 is ordinal 0.
	 */
	OPCAO_2,
	OPCAO_3;
}
