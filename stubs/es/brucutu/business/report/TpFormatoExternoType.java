package es.brucutu.business.report;

/**
 * Stand-in for outside code (es.brucutu.business.report).
 */
public class TpFormatoExternoType {
	public static Object getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
