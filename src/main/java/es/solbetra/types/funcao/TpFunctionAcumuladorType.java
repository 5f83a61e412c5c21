/*
 * Single constant VLTOTALVANTAGENS, carrying no code, unlike the IRRF function enum.
 */
package es.solbetra.types.funcao;

public enum TpFunctionAcumuladorType {
	VLTOTALVANTAGENS;
}
