/*
 * Three kinds of operation on a record: inclusion, alteration and exclusion.
 */
package es.solbetra.model.esocial.types.config;

public enum EsocialTipoOperacao {
	INCLUSAO,
	ALTERACAO,
	EXCLUSAO;
}
