package es.solbetra.types;

/**
 * Carries no code or label; name() and ordinal() are its only forms.
 */
public enum TpPeriodoRemessaDirfType {
	ANUAL,
	MENSAL;
}
