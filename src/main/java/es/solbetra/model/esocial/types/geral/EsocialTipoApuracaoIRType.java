/*
 * Income tax apuração type, with NORMAL as its only constant.
 */
package es.solbetra.model.esocial.types.geral;

public enum EsocialTipoApuracaoIRType {
	NORMAL;
}
