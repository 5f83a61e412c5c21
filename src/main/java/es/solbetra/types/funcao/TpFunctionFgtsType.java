/*
 * Single constant VLBASEFGTS, with no code or signature text attached.
 */
package es.solbetra.types.funcao;

public enum TpFunctionFgtsType {
	VLBASEFGTS;
}
