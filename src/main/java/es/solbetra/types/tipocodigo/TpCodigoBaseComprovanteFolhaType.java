/*
 * Four plain constants, none referenced by DadosDeTeste; declaration order sets ordinal().
 */
package es.solbetra.types.tipocodigo;

public enum TpCodigoBaseComprovanteFolhaType {
	BASE_PREVIDENCIA,
	BASE_IRRF,
	BASE_FGTS,
	REMUNERACAO_BASE;
}
