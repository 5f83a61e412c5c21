/*
 * Single constant VLCODIGOVD; it has no value and no method, only the enum name.
 */
package es.solbetra.types.funcao;

public enum TpFunctionCodigoVDType {
	VLCODIGOVD;
}
