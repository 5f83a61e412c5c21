package es.solbetra.types;

/**
 * Como o servidor originador de uma pensão é identificado junto ao TCE.
 */
public enum TipoIdentificacaoServidorAtuarial {
	/**
	 * NAO_ENUMERADO takes ordinal 0, so CPF is 1 and MATRICULA is 2.
	 */
	NAO_ENUMERADO,
	CPF,
	MATRICULA;
}
