/*
 * Direction of an hour-bank entry: hours coming in or going out.
 */
package es.solbetra.types;

public enum TpBancoHoraType {
	ENTRADA,
	SAIDA;
}
