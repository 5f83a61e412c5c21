package es.solbetra.types.exportacao.esocial.equiplano.verba;

/**
 * Natureza da rubrica (tabela 03 do eSocial), pelo código, na ordem dos códigos.
 */
public enum EsocialNaturezaRubrica {
	/**
	 * The code is only in the constant's name after COD_, not in a field.
	 */
	COD_1650,
	COD_6004,
	COD_6006,
	COD_6007,
	COD_9201,
	COD_9203,
	COD_9213,
	COD_9219,
	COD_9912;
}
