package es.solbetra.types;

/**
 * Indicativo de suspensão da exigibilidade (indSusp do S-1070), na ordem dos códigos do leiaute:
 * 01, 02, 03, 04, 05, 08, 09, 10, 11, 12, 13, 14, 90 e 92.
 */
public enum TpIndicativoSuspensaoProcessoSrhType {
	/**
	 * Position follows the code list above, so insert new constants in code order.
	 */
	LMS,
	DJMI,
	DAMI,
	AT,
	LMC,
	SMSFC,
	SAFCCT,
	ATFC,
	ASRESFC,
	ASREXFC,
	SINTJCES,
	CAF,
	DDFC,
	SSE;
}
