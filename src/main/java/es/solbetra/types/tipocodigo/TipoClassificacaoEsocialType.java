/*
 * Three plain constants with no fields, none used by DadosDeTeste.
 */
package es.solbetra.types.tipocodigo;

public enum TipoClassificacaoEsocialType {
	PLANO_SAUDE_TITULAR,
	PREVIDENCIA_COMPLEMENTAR,
	FUNDACAO_PREVIDENCIA;
}
