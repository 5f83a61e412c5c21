package es.solbetra.model.esocial.types.geral;

/**
 * Tipo de previdência complementar (tpPrev do eSocial): 1 privada, 2 FAPI, 3 Funpresp.
 */
public enum EsocialPrevidenciaComplementarIRType {
	/**
	 * Placeholder at ordinal 0, so ordinals match the codes; for example, FAPI is 2.
	 */
	NAO_ENUMERADO,
	PRIVADA,
	FAPI,
	FUNPRESP;
}
