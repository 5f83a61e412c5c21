package es.solbetra.types;

/**
 * Unidade da quantidade da falta: dias (convertidos em horas pela carga horária diária) ou horas.
 */
public enum TpFaltaType {
	/**
	 * DIAS is ordinal 0. HORAS quantities need no conversion.
	 */
	DIAS,
	HORAS;
}
