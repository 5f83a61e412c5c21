/*
 * Three plain constants with no fields or methods; declaration order fixes ordinal().
 */
package es.solbetra.types.rpc;

public enum TpPrevidenciaComplementarType {
	BB_PREV,
	MAG,
	PREVCOM;
}
