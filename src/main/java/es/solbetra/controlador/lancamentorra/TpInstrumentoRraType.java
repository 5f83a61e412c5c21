package es.solbetra.controlador.lancamentorra;

/**
 * Tipo do instrumento que origina a remuneração de períodos anteriores (eSocial, tpAcConv).
 */
public enum TpInstrumentoRraType {
	/**
	 * Renaming a constant changes what name() and valueOf() use.
	 */
	A,
	B,
	C,
	D,
	E;
}
