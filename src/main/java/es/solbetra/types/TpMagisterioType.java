package es.solbetra.types;

/**
 * Se o servidor exerce função de magistério; gravado pelo ordinal.
 */
public enum TpMagisterioType {
	/**
	 * Stored by ordinal: NAO is 0 and SIM is 1, so keep this order.
	 */
	NAO,
	SIM;
}
