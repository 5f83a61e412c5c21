package es.solbetra.types;

/**
 * Escala de trabalho: a padrão da entidade ou uma especial, com a própria quantidade de dias.
 */
public enum TpEscalaTrabalhoType {
	/**
	 * PADRAO is ordinal 0. There is no filler, so every constant is a real scale.
	 */
	PADRAO,
	ESPECIAL;
}
