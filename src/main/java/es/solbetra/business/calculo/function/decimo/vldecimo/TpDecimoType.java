/*
 * Thirteenth-salary kinds: first instalment, second instalment and termination.
 */
package es.solbetra.business.calculo.function.decimo.vldecimo;

public enum TpDecimoType {
	PRIMEIRAPARCELA,
	SEGUNDAPARCELA,
	RESCISAO;
}
