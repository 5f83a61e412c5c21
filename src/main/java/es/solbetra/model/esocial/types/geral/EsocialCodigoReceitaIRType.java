/*
 * Income tax revenue codes, with NAO_ENUMERADO taking ordinal 0 ahead of the coded constants.
 */
package es.solbetra.model.esocial.types.geral;

public enum EsocialCodigoReceitaIRType {
	NAO_ENUMERADO,
	COD_056107,
	COD_058806,
	COD_061001,
	COD_188901,
	COD_353301;
}
