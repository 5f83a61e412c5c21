/*
 * Choice of base date when updating validity dates: unset, or one single date.
 */
package es.solbetra.types;

public enum TpDataBaseAtualizacaoDataVigenciaType {
	NAO_ENUMERADO,
	DATA_UNICA;
}
