package es.brucutu.business.report;

/**
 * Stand-in for outside code (es.brucutu.business.report): the format a report is delivered in to
 * an outside caller.
 */
public enum TpFormatoExternoType {
	;

	public static TpFormatoExternoType getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
