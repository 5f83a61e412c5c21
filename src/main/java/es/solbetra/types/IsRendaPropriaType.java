package es.solbetra.types;

/**
 * Indica se a pessoa física tem renda própria; gravado pelo ordinal.
 */
public enum IsRendaPropriaType {
	/**
	 * Stored by ordinal, so NAO must stay 0 and SIM must stay 1. Reordering the constants would
	 * flip the stored meaning.
	 */
	NAO,
	SIM;
}
