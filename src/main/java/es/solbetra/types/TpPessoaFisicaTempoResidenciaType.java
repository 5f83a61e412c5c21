package es.solbetra.types;

/**
 * Tempo de residência do trabalhador imigrante (tmpResid do eSocial); o ordinal é o código do
 * leiaute.
 */
public enum TpPessoaFisicaTempoResidenciaType {
	/**
	 * Ordinal 0 is unset; PRAZO_INDETERMINADO is code 1 and PRAZO_DETERMINADO 2.
	 */
	NAO_ENUMERADO,
	PRAZO_INDETERMINADO,
	PRAZO_DETERMINADO;
}
