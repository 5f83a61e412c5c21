/*
 * Two constants; DadosDeTeste.verba gives every verba it creates VERBA_POR_PESSOA_PUBLICA.
 */
package es.solbetra.types.tipocodigo;

public enum TpCodigoQualificacaoType {
	VERBA_POR_PESSOA_PUBLICA,
	VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA;
}
