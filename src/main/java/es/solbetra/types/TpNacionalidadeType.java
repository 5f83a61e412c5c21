package es.solbetra.types;

/**
 * Nacionalidade da pessoa física; gravada pelo ordinal.
 */
public enum TpNacionalidadeType {
	/**
	 * NAO_ENUMERADO holds ordinal 0, so BRASILEIRO is 1 and ESTRANGEIRO 2.
	 */
	NAO_ENUMERADO,
	BRASILEIRO,
	ESTRANGEIRO;
}
