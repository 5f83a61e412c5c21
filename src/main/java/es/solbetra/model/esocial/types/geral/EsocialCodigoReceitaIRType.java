package es.solbetra.model.esocial.types.geral;

public enum EsocialCodigoReceitaIRType {
	COD_188901,
	COD_353301,
	COD_056107,
	COD_058806,
	NAO_ENUMERADO,
	COD_061001;
}
